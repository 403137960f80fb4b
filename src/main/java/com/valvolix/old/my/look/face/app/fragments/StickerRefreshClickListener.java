/*
 * RETRY action of the snackbar onCreateView shows when offline; a click runs a new
 * StickerRefreshListener's onRefresh for the fragment.
 */
package com.valvolix.old.my.look.face.app.fragments;

import android.view.View;

class StickerRefreshClickListener implements View.OnClickListener {
    final StickerFragment fragment;

    StickerRefreshClickListener(StickerFragment stickerFragment) {
        fragment = stickerFragment;
    }

    public void onClick(View view) {
        new StickerRefreshListener(fragment).onRefresh();
    }
}
