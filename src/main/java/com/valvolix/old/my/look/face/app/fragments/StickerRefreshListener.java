/*
 * Handles pull-to-refresh on the sticker screen through StickerFragment's static fields. With a
 * connected network it clears items, starts StickerLoadTask, attaches a new adapter over the same
 * list and posts a one-second spinner stopper. Offline, it stops the spinner and shows an
 * indefinite "Try again!" snackbar whose RETRY action calls onRefresh again.
 */
package com.valvolix.old.my.look.face.app.fragments;

import android.graphics.Color;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.valvolix.old.my.look.face.app.R;
import com.valvolix.old.my.look.face.app.adapter.StickerPackAdapter;

class StickerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final StickerFragment fragment;

    StickerRefreshListener(StickerFragment stickerFragment) {
        fragment = stickerFragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.isNetworkAvailable()) {
            StickerFragment.items.clear();
            fragment.new StickerLoadTask().execute(new Void[0]);
            StickerFragment.adapter = new StickerPackAdapter(fragment.getActivity(), StickerFragment.items);
            StickerFragment.gridView.setAdapter(StickerFragment.adapter);
            new Handler().postDelayed(new StickerRefreshDelayedStopper(this), 1000);
            return;
        }
        StickerFragment.refreshLayout.setRefreshing(false);
        Snackbar snackbar = Snackbar.make(StickerFragment.refreshLayout, "Try again!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RETRY", new StickerRetryClickListener(this));
        snackbar.setActionTextColor(Color.RED);
        View view = snackbar.getView();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the snackbar spans the full width.
        snackbar.getView().getLayoutParams().width = -1;
        snackbar.show();
        ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(Color.YELLOW);
        snackbar.show();
    }
}
