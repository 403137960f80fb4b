package com.valvolix.old.my.look.face.app;

import android.view.View;
import android.widget.Toast;

 class DownloadClickListener implements View.OnClickListener {

     final DownloadBackgroundActivity activity;

    DownloadClickListener(DownloadBackgroundActivity downloadBackgroundActivity) {
        this.activity = downloadBackgroundActivity;
    }

    public void onClick(View view) {
        // 0 is Toast.LENGTH_SHORT; the toast is shown at click time.
        Toast.makeText(this.activity, "Image Download Succesfully", 0).show();
        // Saving to disk happens in ImageSaveTarget's bitmap callback.
        b.c.a.C.a(this.activity).a(this.activity.imageUrl).a(new ImageSaveTarget(this));
    }
}
