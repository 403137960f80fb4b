package com.valvolix.old.my.look.face.app;

import android.content.Intent;
import android.view.View;

/**
 * Captures the composed picture (photo, frame, stickers and text) into currentBitmap and opens
 * the filter screen, which shows it.
 */
class NextButtonClickListener implements View.OnClickListener {
    final OldMen_FaceApp_Palladium_EditActivity activity;

    NextButtonClickListener(OldMen_FaceApp_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Edit frames and handles are not part of the picture.
        if (activity.activeSticker != null)
            activity.activeSticker.setInEdit(false);
        if (activity.activeTextSticker != null)
            activity.activeTextSticker.setInEdit(false);
        activity.captureDrawingCache(activity.frameImgLayout);
        activity.startActivity(new Intent(activity, OldMen_FaceApp_Palladium_FilterActivity.class));
    }
}
