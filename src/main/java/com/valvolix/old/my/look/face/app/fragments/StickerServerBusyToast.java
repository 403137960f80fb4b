/*
 * Shows a long server-busy toast through the Facebook SDK's application context when JSON parsing
 * in StickerLoadTask throws.
 */
package com.valvolix.old.my.look.face.app.fragments;

import android.widget.Toast;

import com.facebook.FacebookSdk;

class StickerServerBusyToast implements Runnable {
    final StickerFragment.StickerLoadTask task;

    StickerServerBusyToast(StickerFragment.StickerLoadTask stickerLoadTask) {
        task = stickerLoadTask;
    }

    public void run() {
        Toast.makeText(FacebookSdk.getApplicationContext(), "server is busy.Try Again!!!", Toast.LENGTH_LONG).show();
    }
}
