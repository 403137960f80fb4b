/*
 * Starts saving the activity's background image. On click, Picasso loads the image at the
 * activity's imageUrl and passes the bitmap to an ImageSaveTarget, which writes it to storage and
 * swaps the buttons.
 */
package com.valvolix.old.my.look.face.app;

import android.view.View;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

 class DownloadClickListener implements View.OnClickListener {

     final DownloadBackgroundActivity activity;

    DownloadClickListener(DownloadBackgroundActivity downloadBackgroundActivity) {
        this.activity = downloadBackgroundActivity;
    }

    public void onClick(View view) {
        // The toast is shown at click time.
        Toast.makeText(this.activity, "Image Download Succesfully", Toast.LENGTH_SHORT).show();
        Picasso.with(this.activity).load(this.activity.imageUrl).into(new ImageSaveTarget(this));
    }
}
