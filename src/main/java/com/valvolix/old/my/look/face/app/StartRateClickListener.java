/*
 * On click, opens the Play Store details page of the running app, using the activity's package
 * name as the id parameter of an ACTION_VIEW intent.
 */
package com.valvolix.old.my.look.face.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class StartRateClickListener implements View.OnClickListener {

     final OldMen_FaceApp_Palladium_StartActivity activity;

    StartRateClickListener(OldMen_FaceApp_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens this app's store page.
     */
    public void onClick(View view) {
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
    }
}
