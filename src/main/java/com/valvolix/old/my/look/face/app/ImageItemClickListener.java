/*
 * Handles taps in a frame list on the edit screen by reaching the edit activity through the
 * OfflineBgClickListener passed in. A tap sets a no-op touch listener on the display image and
 * shows the frame image at the tapped position.
 */
package com.valvolix.old.my.look.face.app;

import android.view.View;

import com.valvolix.old.my.look.face.app.Class.AppConstants;
import com.valvolix.old.my.look.face.app.Class.RecyclerItemClickListener;
import com.valvolix.old.my.look.face.app.listener.NoOpTouchListener;

class ImageItemClickListener implements RecyclerItemClickListener.OnStickerClickListener {
    final OfflineBgClickListener activityHolder;

    ImageItemClickListener(OfflineBgClickListener activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public void onItemClick(View view, int position) {
        activityHolder.activity.displayImg.setOnTouchListener(new NoOpTouchListener());
        // Position indexes frameImages directly, so the list must keep the array's order; a larger
        // position throws.
        OldMen_FaceApp_Palladium_EditActivity.selectedFrame.setImageResource(AppConstants.frameImages[position]);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
