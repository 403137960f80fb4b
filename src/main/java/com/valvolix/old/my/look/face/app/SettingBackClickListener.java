/*
 * When its view is clicked, finishes the settings activity it was built with, so the user returns
 * to the screen below it in the back stack.
 */
package com.valvolix.old.my.look.face.app;

import android.view.View;

class SettingBackClickListener implements View.OnClickListener {

    final OldMen_FaceApp_Palladium_Setting_Activity activity;

    SettingBackClickListener(OldMen_FaceApp_Palladium_Setting_Activity activity) {
        this.activity = activity;
    }

    /**
     * Leaves the settings screen.
     */
    public void onClick(View view) {
        this.activity.finish();
    }
}
