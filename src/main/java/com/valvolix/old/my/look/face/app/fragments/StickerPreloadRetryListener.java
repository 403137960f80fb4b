/*
 * RETRY action of the snackbar posted by StickerPreloadTask; a click builds a
 * StickerRefreshListener for the task's fragment and runs its onRefresh.
 */
package com.valvolix.old.my.look.face.app.fragments;

import android.view.View;

class StickerPreloadRetryListener implements View.OnClickListener {
    final StickerFragment.StickerPreloadTask task;

    StickerPreloadRetryListener(StickerFragment.StickerPreloadTask stickerPreloadTask) {
        task = stickerPreloadTask;
    }

    public void onClick(View view) {
        new StickerRefreshListener(task.fragment).onRefresh();
    }
}
