/*
 * Stops the background screen's refresh spinner when run; BackgroundRefreshListener posts it one
 * second after starting a reload.
 */
package com.valvolix.old.my.look.face.app.fragments;

class BackgroundRefreshDelayedStopper implements Runnable {
    final BackgroundRefreshListener listener;

    BackgroundRefreshDelayedStopper(BackgroundRefreshListener backgroundRefreshListener) {
        listener = backgroundRefreshListener;
    }

    public void run() {
        BackgroundFragment.refreshLayout.setRefreshing(false);
    }
}
