/*
 * Dispatches taps on the settings list by row position and also acts as the button listener of the
 * About dialog it builds. Positions 0 to 3 each trigger one action: a dialog, the activity's
 * version check, a store link or a share intent. Any other position does nothing. The rate and
 * share rows both use one store link built from the package name.
 */
package com.valvolix.old.my.look.face.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import dorvonia.AppManager;

/**
 * Handles the settings rows in menuItems order: About, Check Update, Rate Us, Share App.
 */
class SettingItemClickListener implements AdapterView.OnItemClickListener, DialogInterface.OnClickListener {

    final OldMen_FaceApp_Palladium_Setting_Activity activity;

    SettingItemClickListener(OldMen_FaceApp_Palladium_Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The link is built on every tap, even for rows that do not use it.
        String storeLink = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        if (position == 0) {
            // About: the app's name and share text; the privacy policy from the cached config.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.app_name))
                    .setMessage(activity.getString(R.string.app_share_text))
                    .setPositiveButton("OK", null);
            // The privacy button is registered only when the cached URL is non-empty. The dialog's
            // onClick can therefore be reached only after that check has passed.
            if (!AppManager.accountPrivacyUrl.isEmpty())
                builder.setNeutralButton("Privacy Policy", this);
            builder.show();
        } else if (position == 1) {
            activity.checkVersion();
        } else if (position == 2) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)));
        } else if (position == 3) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_share_text) + " : " + activity.getString(R.string.app_name) + " ( " + storeLink + " )");
            // createChooser makes the system show its app picker each time instead of going
            // straight to a default share target.
            activity.startActivity(Intent.createChooser(intent, "Share link!"));
        }
    }

    /**
     * The About dialog's privacy policy button.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored because the neutral button is the only one registered with
        // this listener; OK has a null listener.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppManager.accountPrivacyUrl)));
    }
}
