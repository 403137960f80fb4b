package com.valvolix.old.my.look.face.app.Class;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * On a connectivity change, passes the new state on to the app's screens as a "networkStatus"
 * broadcast whose boolean extra "status" says whether a network is connected.
 */
public class OldMen_FaceApp_Palladium_NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        Intent status = new Intent("networkStatus").setPackage(context.getPackageName());
        context.sendBroadcast(status.putExtra("status", info != null && info.isConnected()));
    }
}
