package com.valvolix.old.my.look.face.app;

import android.view.View;

/**
 * The top bar's back button: asks as the Back key does ("Are you sure to exit?").
 */
class BackButtonClickListener implements View.OnClickListener {
    final OldMen_FaceApp_Palladium_EditActivity activity;

    BackButtonClickListener(OldMen_FaceApp_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
