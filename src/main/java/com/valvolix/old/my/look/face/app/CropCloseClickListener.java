/*
 * Closes the crop screen: a click on the view this listener is attached to finishes the crop
 * activity it holds.
 */
package com.valvolix.old.my.look.face.app;

import android.view.View;

class CropCloseClickListener implements View.OnClickListener {

     final OldMen_FaceApp_Palladium_CropActivity activity;

    CropCloseClickListener(OldMen_FaceApp_Palladium_CropActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
