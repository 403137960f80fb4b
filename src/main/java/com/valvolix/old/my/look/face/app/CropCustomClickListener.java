/*
 * Puts the crop screen into CUSTOM crop mode when clicked. The crop control is marked as selected
 * by showing only its indicator and swapping in the highlighted crop icon. Both rotate icons are
 * reset to their normal images at the same time. This keeps the three controls consistent: exactly
 * one indicator is visible after the click.
 */
package com.valvolix.old.my.look.face.app;

import android.annotation.SuppressLint;
import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

 class CropCustomClickListener implements View.OnClickListener {

     final OldMen_FaceApp_Palladium_CropActivity activity;

    CropCustomClickListener(OldMen_FaceApp_Palladium_CropActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"ResourceAsColor"})
    public void onClick(View view) {
        this.activity.cropIndicator.setVisibility(View.VISIBLE);
        this.activity.rotateRightIndicator.setVisibility(View.GONE);
        this.activity.rotateLeftIndicator.setVisibility(View.GONE);
        this.activity.cropImg.setImageResource(R.drawable.oldmen_faceapp_palladium_change_btn_crop);
        this.activity.rotateLeftImg.setImageResource(R.drawable.oldmen_faceapp_palladium_btn_rotate_left);
        this.activity.rotateRightImg.setImageResource(R.drawable.oldmen_faceapp_palladium_btn_rotate_right);

        // Only the mode changes here; the image's current rotation is left as it is.
        this.activity.cropImageView.setCropMode(CropImageView.CropMode.CUSTOM);
    }
}
