package com.valvolix.old.my.look.face.app;

import android.widget.Toast;

/**
 * Posted to the UI thread when the background feed is not JSON of the expected shape.
 */
class CategoryParseErrorRunnable implements Runnable {
    final OldMen_FaceApp_Palladium_EditActivity.CategoryLoadTask task;

    CategoryParseErrorRunnable(OldMen_FaceApp_Palladium_EditActivity.CategoryLoadTask task) {
        this.task = task;
    }

    public void run() {
        Toast.makeText(task.activity, "Server Busy. Try Again!!!", Toast.LENGTH_LONG).show();
    }
}
