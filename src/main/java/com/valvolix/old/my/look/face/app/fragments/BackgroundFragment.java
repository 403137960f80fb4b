/*
 * Shows a grid of background categories fetched as JSON from a remote endpoint, with
 * swipe-to-refresh. onCreateView binds the views. When a network is connected, it clears items,
 * attaches a fresh CategoryClickAdapter over that list, starts BackgroundLoadTask and posts a
 * stopper that ends the refresh spinner after one second. The task parses the response into items
 * on a worker thread and notifies the adapter on the UI thread, or posts a toast on failure.
 * Swipes go to BackgroundRefreshListener, which repeats the same reload steps through the
 * package-visible fields.
 */
package com.valvolix.old.my.look.face.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.valvolix.old.my.look.face.app.Class.AppConstants;
import com.valvolix.old.my.look.face.app.Class.BackgroundCategory;
import com.valvolix.old.my.look.face.app.Class.BackgroundImage;
import com.valvolix.old.my.look.face.app.Class.HttpClient;
import com.valvolix.old.my.look.face.app.R;
import com.valvolix.old.my.look.face.app.adapter.CategoryClickAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundFragment extends Fragment {
    /**
     * Static, so the stopper runnables reach it as BackgroundFragment.refreshLayout. Each
     * bindViews call overwrites it, so they act on the most recently inflated layout.
     */
    public static SwipeRefreshLayout refreshLayout;
    GridView gridView;
    CategoryClickAdapter adapter;
    /**
     * Shared by the adapter and the load task. It is cleared before each reload and filled in
     * place, so the adapter shows the new entries once notifyDataSetChanged runs.
     */
    ArrayList<BackgroundCategory> items = new ArrayList<>();

    public class BackgroundLoadTask extends AsyncTask<Void, Void, Void> {
        // Enclosing fragment, used by the toast runnables
        final BackgroundFragment fragment = BackgroundFragment.this;

        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Expects {"data":[{"name":...,"img_data":[{"img_banner":...,"img_thumb":...}]}]}. For
         * example, two categories whose first has three images add two BackgroundCategory entries,
         * and the first of them holds three BackgroundImage objects. A null fetch result leads to
         * the network toast and a JSONException to the server-busy toast. Categories added before
         * a bad entry stay in items.
         */
        protected Void doInBackground(Void... voidArr) {
            String fetch = new HttpClient().fetch(AppConstants.BACKGROUND_URL);
            Activity activity;
            Runnable runnable;
            if (fetch != null) {
                try {
                    JSONArray data = new JSONObject(fetch).getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject category = data.getJSONObject(i);
                        String name = category.getString("name");
                        JSONArray imgData = category.getJSONArray("img_data");
                        ArrayList<BackgroundImage> images = new ArrayList<>();
                        for (int i2 = 0; i2 < imgData.length(); i2++) {
                            JSONObject image = imgData.getJSONObject(i2);
                            images.add(new BackgroundImage(image.getString("img_banner"), image.getString("img_thumb")));
                        }
                        items.add(new BackgroundCategory(name, images));
                    }
                    return null;
                } catch (JSONException e) {
                    activity = getActivity();
                    runnable = new ServerBusyToast(this);
                }
            } else {
                activity = getActivity();
                runnable = new NetworkErrorToast(this);
            }
            // Toasts are shown through runOnUiThread because this method runs on a worker thread.
            // Once the fragment has left its activity, there is no screen to show them on.
            if (activity != null)
                activity.runOnUiThread(runnable);
            return null;
        }

        protected void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            // Runs on the UI thread after doInBackground and notifies whichever adapter the field
            // holds then. After a failure, items may be empty or partial.
            adapter.notifyDataSetChanged();
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.oldmen_faceapp_palladium_fragment_background, viewGroup, false);
        bindViews(inflate);
        if (isNetworkAvailable()) {
            items.clear();
            adapter = new CategoryClickAdapter(getActivity(), items);
            gridView.setAdapter(adapter);
            new BackgroundLoadTask().execute(new Void[0]);
            // Ends the spinner after a fixed 1000 ms, however long the load task takes.
            new Handler().postDelayed(new BackgroundRefreshStopper(this), 1000);
        }
        refreshLayout.setOnRefreshListener(new BackgroundRefreshListener(this));
        return inflate;
    }

    private void bindViews(View view) {
        gridView = (GridView) view.findViewById(R.id.background_recyclerMain);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refersh);
    }

    /**
     * Returns true at the first network reporting CONNECTED. Returns false when the manager or its
     * list is null or none is connected. The fragment must be attached, since getActivity() is
     * dereferenced directly.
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
