/*
 * Opens an image picker from the start screen with a fade transition. The picked image comes back
 * to the start activity's result handling.
 */
package com.valvolix.old.my.look.face.app;

import android.view.View;

import maes.tech.intentanim.CustomIntent;

class StartPickImageClickListener implements View.OnClickListener {

     final OldMen_FaceApp_Palladium_StartActivity activity;

    StartPickImageClickListener(OldMen_FaceApp_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Request code 123 is how the activity's result handling can tell this picker result apart
        // from others.
        this.activity.startActivityForResult(this.activity.createImagePickerIntent(), 123);
        CustomIntent.customType(this.activity, "fadein-to-fadeout");
    }
}
