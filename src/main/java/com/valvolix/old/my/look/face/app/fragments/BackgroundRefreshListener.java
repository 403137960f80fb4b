/*
 * Handles pull-to-refresh on the background screen. With a connected network it repeats the
 * fragment's startup reload: clear items, attach a new adapter, run BackgroundLoadTask and post a
 * one-second spinner stopper. Offline, it stops the spinner and shows an indefinite "Try again!"
 * snackbar whose RETRY action calls onRefresh again, so each retry rechecks the network.
 */
package com.valvolix.old.my.look.face.app.fragments;

import android.graphics.Color;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.valvolix.old.my.look.face.app.R;
import com.valvolix.old.my.look.face.app.adapter.CategoryClickAdapter;

class BackgroundRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BackgroundFragment fragment;

    BackgroundRefreshListener(BackgroundFragment backgroundFragment) {
        fragment = backgroundFragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.isNetworkAvailable()) {
            fragment.items.clear();
            // The new adapter wraps the same items list that the task is about to refill.
            fragment.adapter = new CategoryClickAdapter(fragment.getActivity(), fragment.items);
            fragment.gridView.setAdapter(fragment.adapter);
            fragment.new BackgroundLoadTask().execute(new Void[0]);
            new Handler().postDelayed(new BackgroundRefreshDelayedStopper(this), 1000);
            return;
        }
        BackgroundFragment.refreshLayout.setRefreshing(false);
        Snackbar snackbar = Snackbar.make(BackgroundFragment.refreshLayout, "Try again!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RETRY", new BackgroundRetryClickListener(this));
        snackbar.setActionTextColor(Color.RED);
        View view = snackbar.getView();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the snackbar spans the full width.
        snackbar.getView().getLayoutParams().width = -1;
        snackbar.show();
        ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(Color.YELLOW);
        snackbar.show();
    }
}
