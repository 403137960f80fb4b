/*
 * Opens the edit screen with the chosen background and closes the download screen behind it.
 */
package com.valvolix.old.my.look.face.app;

import android.content.Intent;
import android.view.View;

 class DownloadEditClickListener implements View.OnClickListener {

     final DownloadBackgroundActivity activity;

    DownloadEditClickListener(DownloadBackgroundActivity downloadBackgroundActivity) {
        this.activity = downloadBackgroundActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, OldMen_FaceApp_Palladium_EditActivity.class);
        // Only the URL string travels under the "bg_pass" key; the image itself is not passed.
        intent.putExtra("bg_pass", this.activity.imageUrl);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
