/*
 * Routes the start screen's my-creation button through the ad step. It stores the target intent on
 * the activity, asks it to show an ad before moving on, and sets a fade transition.
 */
package com.valvolix.old.my.look.face.app;

import android.content.Intent;
import android.view.View;

import maes.tech.intentanim.CustomIntent;

class StartMyCreationClickListener implements View.OnClickListener {

     final OldMen_FaceApp_Palladium_StartActivity activity;

    StartMyCreationClickListener(OldMen_FaceApp_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The intent is kept on the activity rather than started here, so the launch is left to
        // the activity's ad flow.
        this.activity.pendingIntent = new Intent(this.activity, OldMen_FaceApp_Palladium_MyCreationActivity.class);
        this.activity.showAdThenNext();
        CustomIntent.customType(this.activity, "fadein-to-fadeout");
    }
}
