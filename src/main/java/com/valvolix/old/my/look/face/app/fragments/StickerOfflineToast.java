/*
 * Shows a long "server not connected" toast when StickerLoadTask's fetch returns null. It uses the
 * Facebook SDK's application context, so it needs no attached fragment.
 */
package com.valvolix.old.my.look.face.app.fragments;

import android.widget.Toast;

import com.facebook.FacebookSdk;

class StickerOfflineToast implements Runnable {
    final StickerFragment.StickerLoadTask task;

    StickerOfflineToast(StickerFragment.StickerLoadTask stickerLoadTask) {
        task = stickerLoadTask;
    }

    public void run() {
        Toast.makeText(FacebookSdk.getApplicationContext(), "server not connected ,check after sometime.", Toast.LENGTH_LONG).show();
    }
}
