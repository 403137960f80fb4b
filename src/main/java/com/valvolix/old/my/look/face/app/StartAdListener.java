/*
 * Ties the start screen's ad to navigation: when the ad is closed, the start activity's
 * openNextScreen is called to move on.
 */
package com.valvolix.old.my.look.face.app;

import com.google.android.gms.ads.AdListener;

 class StartAdListener extends AdListener {

     final OldMen_FaceApp_Palladium_StartActivity activity;

    StartAdListener(OldMen_FaceApp_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.openNextScreen();
    }
}
