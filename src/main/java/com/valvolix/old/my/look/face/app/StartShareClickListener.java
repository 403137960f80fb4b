/*
 * Shares a plain-text message about the app through the system chooser. The message is built from
 * resources and the package name, and the chooser opens with a fade transition.
 */
package com.valvolix.old.my.look.face.app;

import android.content.Intent;
import android.view.View;

import maes.tech.intentanim.CustomIntent;

 class StartShareClickListener implements View.OnClickListener {

     final OldMen_FaceApp_Palladium_StartActivity activity;

    StartShareClickListener(OldMen_FaceApp_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The text reads as the share text, " : ", the app name, then the app's Play Store page
        // link in parentheses. The link is built from getPackageName(), so it follows the
        // installed package id.
        intent.putExtra(Intent.EXTRA_TEXT, this.activity.getResources().getString(R.string.app_share_text) + " : " + this.activity.getResources().getString(R.string.app_name) + " ( https://play.google.com/store/apps/details?id=" + this.activity.getPackageName() + " )");
        this.activity.startActivity(Intent.createChooser(intent, "Share link!"));
        CustomIntent.customType(this.activity, "fadein-to-fadeout");

    }
}
