package com.valvolix.old.my.look.face.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Receives "networkStatus" on the edit screen. Going offline while the online backgrounds show
 * swaps them for the offline button; coming back online while that button shows retries the load.
 */
class NetworkStatusReceiver extends BroadcastReceiver {
    final OldMen_FaceApp_Palladium_EditActivity activity;

    NetworkStatusReceiver(OldMen_FaceApp_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra("status", activity.isNetworkConnected())) {
            if (activity.offlineButton.getVisibility() == View.VISIBLE)
                new OnlineBgReloadListener(activity).onClick(activity.offlineButton);
        } else if (OldMen_FaceApp_Palladium_EditActivity.backgroundGrid.getVisibility() == View.VISIBLE) {
            OldMen_FaceApp_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
            activity.offlineButton.setVisibility(View.VISIBLE);
        }
    }
}
