/*
 * Stops the sticker screen's refresh spinner when run; onCreateView posts it one second after the
 * initial load starts.
 */
package com.valvolix.old.my.look.face.app.fragments;

class StickerRefreshStopper implements Runnable {
    final StickerFragment fragment;

    StickerRefreshStopper(StickerFragment stickerFragment) {
        fragment = stickerFragment;
    }

    public void run() {
        StickerFragment.refreshLayout.setRefreshing(false);
    }
}
