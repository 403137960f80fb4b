package com.valvolix.old.my.look.face.app;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class StartCameraClickListener implements View.OnClickListener {

     final OldMen_FaceApp_Palladium_StartActivity activity;

    StartCameraClickListener(OldMen_FaceApp_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    /**
     * Request code 12; the camera returns a small bitmap in the "data" extra.
     */
    public void onClick(View view) {
        this.activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 12);
    }
}
