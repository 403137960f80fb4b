/*
 * Shows a grid of sticker packs fetched as JSON, with swipe-to-refresh and a retry snackbar. The
 * list, adapter, grid and refresh layout are static fields, so listeners and stoppers reach them
 * by class name. onCreateView first runs StickerPreloadTask, which shows a progress dialog and on
 * completion attaches a new adapter over items. Then, with a connected network, it runs
 * StickerLoadTask to fill items and posts a one-second spinner stopper. Otherwise it shows a
 * snackbar whose RETRY action goes through StickerRefreshListener.
 */
package com.valvolix.old.my.look.face.app.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.valvolix.old.my.look.face.app.Class.AppConstants;
import com.valvolix.old.my.look.face.app.Class.HttpClient;
import com.valvolix.old.my.look.face.app.Class.StickerItem;
import com.valvolix.old.my.look.face.app.R;
import com.valvolix.old.my.look.face.app.adapter.StickerPackAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StickerFragment extends Fragment {
    public static SwipeRefreshLayout refreshLayout;
    public static GridView gridView;
    public static StickerPackAdapter adapter;
    /**
     * Static, so it is shared by every instance and both tasks. Each adapter wraps this same list,
     * so refilling it and notifying the adapter updates the grid.
     */
    public static ArrayList<StickerItem> items = new ArrayList<>();

    /**
     * Shows a non-cancelable progress dialog and clears items. When offline, it posts a "Try
     * again!" snackbar whose RETRY action starts a refresh. On completion it dismisses the dialog
     * and attaches a new adapter.
     */
    class StickerPreloadTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog dialog;
        // Enclosing fragment, used by the RETRY listener
        final StickerFragment fragment = StickerFragment.this;

        private StickerPreloadTask() {
        }

        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage("Data Are Loading...");
            dialog.setCancelable(false);
            dialog.show();
            items.clear();
        }

        protected Void doInBackground(Void... voidArr) {
            if (isNetworkAvailable()) {
                items.clear();
            } else {
                // The views are touched on the UI thread, not on this worker thread.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        Snackbar snackbar;
                        refreshLayout.setRefreshing(false);
                        snackbar = Snackbar.make(refreshLayout, "Try again!", Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction("RETRY", new StickerPreloadRetryListener(StickerPreloadTask.this));
                        snackbar.setActionTextColor(Color.RED);
                        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.YELLOW);
                        snackbar.show();
                    }
                });
            }
            return null;
        }

        protected void onPostExecute(Void voidR) {
            dialog.dismiss();
            // The new adapter wraps the same static items list, so it shows whatever
            // StickerLoadTask has added to it.
            adapter = new StickerPackAdapter(getActivity(), items);
            gridView.setAdapter(adapter);
        }
    }

    public class StickerLoadTask extends AsyncTask<Void, Void, Void> {
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Expects {"data":[{"zip_url":...,"img_thumb":...,"name":...,"img_banner":...}]} and makes
         * one StickerItem per element, so three elements give three items. A null fetch leads to
         * the offline toast and a JSONException to the server-busy toast. Items added before a bad
         * element are kept.
         */
        protected Void doInBackground(Void... voidArr) {
            String fetch = new HttpClient().fetch(AppConstants.STICKER_URL);
            Activity activity;
            Runnable runnable;
            if (fetch != null) {
                try {
                    JSONArray data = new JSONObject(fetch).getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject sticker = data.getJSONObject(i);
                        items.add(new StickerItem(sticker.getString("zip_url"), sticker.getString("img_thumb"), sticker.getString("name"), sticker.getString("img_banner")));
                    }
                    return null;
                } catch (JSONException e) {
                    activity = getActivity();
                    runnable = new StickerServerBusyToast(this);
                }
            } else {
                activity = getActivity();
                runnable = new StickerOfflineToast(this);
            }
            // Toasts go through runOnUiThread because this method runs on a worker thread. Once the
            // fragment has left its activity, there is no screen to show them on.
            if (activity != null)
                activity.runOnUiThread(runnable);
            return null;
        }

        protected void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            // Runs on the UI thread and notifies whichever adapter the static field holds at that
            // moment.
            adapter.notifyDataSetChanged();
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.oldmen_faceapp_palladium_fragment_sticker, viewGroup, false);
        bindViews(inflate);
        // Both tasks start with execute, so under the default serial executor the preload's
        // background step finishes before the load task's begins.
        new StickerPreloadTask().execute(new Void[0]);
        if (isNetworkAvailable()) {
            items.clear();
            new StickerLoadTask().execute(new Void[0]);
            adapter = new StickerPackAdapter(getActivity(), items);
            gridView.setAdapter(adapter);
            new Handler().postDelayed(new StickerRefreshStopper(this), 1000);
        } else {
            refreshLayout.setRefreshing(false);
            Snackbar snackbar = Snackbar.make(refreshLayout, "Try again!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new StickerRefreshClickListener(this));
            snackbar.setActionTextColor(Color.RED);
            View view = snackbar.getView();
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, giving a full-width snackbar.
            snackbar.getView().getLayoutParams().width = -1;
            snackbar.show();
            ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(Color.YELLOW);
            snackbar.show();
        }
        refreshLayout.setOnRefreshListener(new StickerRefreshListener(this));
        return inflate;
    }

    private void bindViews(View view) {
        gridView = (GridView) view.findViewById(R.id.online_sticker_recycler);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
    }

    /**
     * Returns true at the first network in CONNECTED state, and false if the manager or its list
     * is null or none is connected. The fragment must be attached for getActivity() to be
     * non-null.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (int i = 0; i < allNetworkInfo.length; i++) {
                    if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
