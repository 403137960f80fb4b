/*
 * Stops the sticker screen's refresh spinner when run; StickerRefreshListener posts it one second
 * after starting a reload.
 */
package com.valvolix.old.my.look.face.app.fragments;

class StickerRefreshDelayedStopper implements Runnable {
    final StickerRefreshListener listener;

    StickerRefreshDelayedStopper(StickerRefreshListener stickerRefreshListener) {
        listener = stickerRefreshListener;
    }

    public void run() {
        StickerFragment.refreshLayout.setRefreshing(false);
    }
}
