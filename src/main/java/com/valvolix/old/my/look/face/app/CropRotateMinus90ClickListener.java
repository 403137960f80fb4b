/*
 * Rotates the image in the crop view the other way, with ROTATE_M90D, on each click. It mirrors
 * the rotate-right listener: only the rotate-left indicator is shown and its highlighted icon is
 * swapped in. The crop and rotate-right icons are reset, so the three controls always show a
 * single selection after any of them is tapped.
 */
package com.valvolix.old.my.look.face.app;

import android.annotation.SuppressLint;
import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

 class CropRotateMinus90ClickListener implements View.OnClickListener {

     final OldMen_FaceApp_Palladium_CropActivity activity;

    CropRotateMinus90ClickListener(OldMen_FaceApp_Palladium_CropActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"ResourceAsColor"})
    public void onClick(View view) {

        this.activity.cropIndicator.setVisibility(View.GONE);
        this.activity.rotateRightIndicator.setVisibility(View.GONE);
        this.activity.rotateLeftIndicator.setVisibility(View.VISIBLE);
        this.activity.cropImg.setImageResource(R.drawable.oldmen_faceapp_palladium_btn_crop);
        this.activity.rotateLeftImg.setImageResource(R.drawable.oldmen_faceapp_palladium_change_btn_rotate_left);
        this.activity.rotateRightImg.setImageResource(R.drawable.oldmen_faceapp_palladium_btn_rotate_right);

        // The crop mode is not touched, so a frame set earlier stays in place while the image
        // turns.
        this.activity.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
    }
}
