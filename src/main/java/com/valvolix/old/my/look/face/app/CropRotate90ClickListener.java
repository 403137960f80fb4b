/*
 * Rotates the image in the crop view by 90 degrees with ROTATE_90D on each click. First it marks
 * the rotate-right control as selected: only its indicator is shown, and its highlighted icon is
 * used. The crop and rotate-left icons go back to normal, so the last control tapped is the only
 * one highlighted.
 */
package com.valvolix.old.my.look.face.app;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

 class CropRotate90ClickListener implements View.OnClickListener {

     final OldMen_FaceApp_Palladium_CropActivity activity;

    CropRotate90ClickListener(OldMen_FaceApp_Palladium_CropActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.cropImg.setImageResource(R.drawable.oldmen_faceapp_palladium_btn_crop);
        this.activity.rotateLeftImg.setImageResource(R.drawable.oldmen_faceapp_palladium_btn_rotate_left);
        this.activity.rotateRightImg.setImageResource(R.drawable.oldmen_faceapp_change_btn_rotate_right);
        this.activity.cropIndicator.setVisibility(View.GONE);
        this.activity.rotateRightIndicator.setVisibility(View.VISIBLE);
        this.activity.rotateLeftIndicator.setVisibility(View.GONE);
        // The icon and indicator updates come before this call, so the selected state is set
        // whatever the rotation does.
        this.activity.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
    }
}
