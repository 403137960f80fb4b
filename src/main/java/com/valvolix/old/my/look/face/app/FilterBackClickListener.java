/*
 * Click listener that leaves the filter screen by calling finish on the activity it was built
 * with.
 */
package com.valvolix.old.my.look.face.app;

import android.view.View;

class FilterBackClickListener implements View.OnClickListener {
    final OldMen_FaceApp_Palladium_FilterActivity activity;

    FilterBackClickListener(OldMen_FaceApp_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
