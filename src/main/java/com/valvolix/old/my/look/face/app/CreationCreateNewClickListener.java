package com.valvolix.old.my.look.face.app;

import android.content.Intent;
import android.view.View;

/**
 * "Create new" link of the empty creations list: opens the start screen, where a new picture is
 * picked, and closes the list.
 */
class CreationCreateNewClickListener implements View.OnClickListener {
    final OldMen_FaceApp_Palladium_MyCreationActivity activity;

    CreationCreateNewClickListener(OldMen_FaceApp_Palladium_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, OldMen_FaceApp_Palladium_StartActivity.class));
        activity.finish();
    }
}
