/*
 * Opens the store screen from the start screen, leaving the start activity open underneath it.
 */
package com.valvolix.old.my.look.face.app;

import android.content.Intent;
import android.view.View;

class StartStoreClickListener implements View.OnClickListener {

     final OldMen_FaceApp_Palladium_StartActivity activity;

    StartStoreClickListener(OldMen_FaceApp_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, StoreActivity.class));

    }
}
