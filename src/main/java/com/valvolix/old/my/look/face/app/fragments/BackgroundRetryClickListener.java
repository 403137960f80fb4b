/*
 * RETRY action of the offline snackbar. A click reruns the listener's onRefresh, which rechecks
 * the network and either reloads or shows the snackbar again.
 */
package com.valvolix.old.my.look.face.app.fragments;

import android.view.View;

class BackgroundRetryClickListener implements View.OnClickListener {
    final BackgroundRefreshListener listener;

    BackgroundRetryClickListener(BackgroundRefreshListener backgroundRefreshListener) {
        listener = backgroundRefreshListener;
    }

    public void onClick(View view) {
        listener.onRefresh();
    }
}
