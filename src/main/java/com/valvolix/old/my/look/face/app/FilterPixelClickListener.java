package com.valvolix.old.my.look.face.app;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valvolix.old.my.look.face.app.adapter.OverlayAdapter;

/**
 * Pixel tool: shows the pixel pattern list, whose tap lays the pattern, tinted with pixelColor, over
 * the picture, and its opacity slider.
 */
class FilterPixelClickListener implements View.OnClickListener {
    final OldMen_FaceApp_Palladium_FilterActivity activity;

    FilterPixelClickListener(OldMen_FaceApp_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    static final int[] PIXELS = {R.drawable.oldmen_faceapp_palladium_pixel1, R.drawable.oldmen_faceapp_palladium_pixel2, R.drawable.oldmen_faceapp_palladium_pixel3};

    @Override
    public void onClick(View view) {
        activity.applyPixelColor();
        activity.pixelRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.pixelRecycler.setAdapter(new OverlayAdapter(PIXELS, activity.pixelImage));
        activity.showPanel(activity.pixelRecycler, activity.seekBarSecond);
    }
}
