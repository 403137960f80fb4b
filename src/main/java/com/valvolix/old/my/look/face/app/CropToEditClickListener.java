/*
 * Leaves the crop screen for the edit screen. It takes the cropped bitmap from the crop view,
 * opens the edit activity with a fade, hides the three indicators and finishes the crop activity.
 */
package com.valvolix.old.my.look.face.app;

import android.content.Intent;
import android.view.View;

 class CropToEditClickListener implements View.OnClickListener {

     final OldMen_FaceApp_Palladium_CropActivity activity;

    CropToEditClickListener(OldMen_FaceApp_Palladium_CropActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, OldMen_FaceApp_Palladium_EditActivity.class);
        // The bitmap is handed over through a static field of the crop activity, not through the
        // intent, which carries no extras.
        OldMen_FaceApp_Palladium_CropActivity.croppedBitmap = this.activity.cropImageView.getCroppedBitmap();
        this.activity.startActivity(intent);
        this.activity.cropIndicator.setVisibility(View.GONE);
        this.activity.rotateRightIndicator.setVisibility(View.GONE);
        this.activity.rotateLeftIndicator.setVisibility(View.GONE);
        this.activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        // Finishing means the back button from the edit screen does not return here.
        this.activity.finish();
    }
}
