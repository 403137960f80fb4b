package com.valvolix.old.my.look.face.app;

import android.content.Intent;
import android.view.View;

/**
 * Save: writes the picture with its layers into the creation folder and shows it on the preview
 * screen.
 */
class FilterNextClickListener implements View.OnClickListener {
    final OldMen_FaceApp_Palladium_FilterActivity activity;

    FilterNextClickListener(OldMen_FaceApp_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.savedPath = null;
        activity.saveImage(activity.frameLayout);
        if (activity.savedPath == null) return;
        Intent intent = new Intent(activity, OldMen_FaceApp_Palladium_Creation_Preview.class);
        intent.putExtra("path", activity.savedPath);
        activity.startActivity(intent);
    }
}
