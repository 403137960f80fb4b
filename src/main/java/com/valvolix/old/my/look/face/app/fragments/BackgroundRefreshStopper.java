/*
 * Stops the background screen's refresh spinner when run; onCreateView posts it one second after
 * the initial load starts.
 */
package com.valvolix.old.my.look.face.app.fragments;

class BackgroundRefreshStopper implements Runnable {
    final BackgroundFragment fragment;

    BackgroundRefreshStopper(BackgroundFragment backgroundFragment) {
        fragment = backgroundFragment;
    }

    public void run() {
        BackgroundFragment.refreshLayout.setRefreshing(false);
    }
}
