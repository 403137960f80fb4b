/*
 * Opens the settings screen from the start screen. The start activity stays open underneath, so
 * back returns to it.
 */
package com.valvolix.old.my.look.face.app;

import android.content.Intent;
import android.view.View;

class StartSettingsClickListener implements View.OnClickListener {

     final OldMen_FaceApp_Palladium_StartActivity activity;

    StartSettingsClickListener(OldMen_FaceApp_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, OldMen_FaceApp_Palladium_Setting_Activity.class);
        this.activity.startActivity(intent);

    }
}
