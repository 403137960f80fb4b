package com.valvolix.old.my.look.face.app;

import android.view.View;

/**
 * Closes the creations list, the same as pressing back.
 */
class CreationBackClickListener implements View.OnClickListener {
    final OldMen_FaceApp_Palladium_MyCreationActivity activity;

    CreationBackClickListener(OldMen_FaceApp_Palladium_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
