package com.valvolix.old.my.look.face.app;

import android.view.View;

/**
 * Mirrors the photo left to right; the mirrored bitmap becomes currentBitmap.
 */
class HorizontalFlipClickListener implements View.OnClickListener {
    final OldMen_FaceApp_Palladium_EditActivity activity;

    HorizontalFlipClickListener(OldMen_FaceApp_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opened from the store with only a sticker or a background, there is no photo to flip.
        if (OldMen_FaceApp_Palladium_EditActivity.currentBitmap == null)
            return;
        OldMen_FaceApp_Palladium_EditActivity.currentBitmap = activity.flipHorizontal(OldMen_FaceApp_Palladium_EditActivity.currentBitmap);
        activity.displayImg.setImageBitmap(OldMen_FaceApp_Palladium_EditActivity.currentBitmap);
    }
}
