package com.valvolix.old.my.look.face.app;

import android.widget.Toast;

/**
 * Posted to the UI thread when the sticker feed could not be fetched.
 */
class StickerLoadErrorRunnable implements Runnable {
    final OldMen_FaceApp_Palladium_EditActivity.StickerTask task;

    StickerLoadErrorRunnable(OldMen_FaceApp_Palladium_EditActivity.StickerTask task) {
        this.task = task;
    }

    public void run() {
        Toast.makeText(task.activity, "Please Check Your Network!!!", Toast.LENGTH_LONG).show();
    }
}
