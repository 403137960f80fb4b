package com.valvolix.old.my.look.face.app;

import android.widget.Toast;

/**
 * Posted to the UI thread when the sticker feed is not JSON of the expected shape.
 */
class StickerParseErrorRunnable implements Runnable {
    final OldMen_FaceApp_Palladium_EditActivity.StickerTask task;

    StickerParseErrorRunnable(OldMen_FaceApp_Palladium_EditActivity.StickerTask task) {
        this.task = task;
    }

    public void run() {
        Toast.makeText(task.activity, "Server Busy. Try Again!!!", Toast.LENGTH_LONG).show();
    }
}
