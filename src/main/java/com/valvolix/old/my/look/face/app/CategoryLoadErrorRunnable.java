package com.valvolix.old.my.look.face.app;

import android.widget.Toast;

/**
 * Posted to the UI thread when the background feed could not be fetched.
 */
class CategoryLoadErrorRunnable implements Runnable {
    final OldMen_FaceApp_Palladium_EditActivity.CategoryLoadTask task;

    CategoryLoadErrorRunnable(OldMen_FaceApp_Palladium_EditActivity.CategoryLoadTask task) {
        this.task = task;
    }

    public void run() {
        Toast.makeText(task.activity, "Please Check Your Network!!!", Toast.LENGTH_LONG).show();
    }
}
