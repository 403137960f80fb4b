/*
 * RETRY action of the refresh listener's snackbar; a click reruns that listener's onRefresh, which
 * rechecks the network.
 */
package com.valvolix.old.my.look.face.app.fragments;

import android.view.View;

class StickerRetryClickListener implements View.OnClickListener {
    final StickerRefreshListener listener;

    StickerRetryClickListener(StickerRefreshListener stickerRefreshListener) {
        listener = stickerRefreshListener;
    }

    public void onClick(View view) {
        listener.onRefresh();
    }
}
