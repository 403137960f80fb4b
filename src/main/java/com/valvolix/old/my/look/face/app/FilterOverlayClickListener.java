/*
 * Opens the overlay tool of the filter screen: each tap builds a horizontal list of the three
 * overlay drawables, hands the adapter the overlayImage view it works on, and shows that list
 * together with a slider.
 */
package com.valvolix.old.my.look.face.app;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valvolix.old.my.look.face.app.adapter.OverlayAdapter;

/**
 * Overlay tool: shows the overlay list, whose tap lays the overlay over the picture, and its opacity
 * slider.
 */
class FilterOverlayClickListener implements View.OnClickListener {
    final OldMen_FaceApp_Palladium_FilterActivity activity;

    FilterOverlayClickListener(OldMen_FaceApp_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    static final int[] OVERLAYS = {R.drawable.oldmen_faceapp_palladium_overlay1, R.drawable.oldmen_faceapp_palladium_overlay2, R.drawable.oldmen_faceapp_palladium_overlay3};

    @Override
    public void onClick(View view) {
        activity.overlayRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // A new layout manager and adapter are set on every tap, so the list's scroll position is
        // not kept.
        activity.overlayRecycler.setAdapter(new OverlayAdapter(OVERLAYS, activity.overlayImage));
        activity.showPanel(activity.overlayRecycler, activity.seekBar);
    }
}
