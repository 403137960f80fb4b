/*
 * Closes the download screen by finishing its activity when the attached view is clicked.
 */
package com.valvolix.old.my.look.face.app;

import android.view.View;

 class DownloadCloseClickListener implements View.OnClickListener {

     final DownloadBackgroundActivity activity;

    DownloadCloseClickListener(DownloadBackgroundActivity downloadBackgroundActivity) {
        this.activity = downloadBackgroundActivity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
