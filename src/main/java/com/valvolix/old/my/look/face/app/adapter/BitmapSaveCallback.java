/*
 * Picasso target that saves a loaded bitmap as a PNG thumbnail under external storage. The folder
 * comes from the app name plus AppConstants.thumbsDir, and the file name comes from the owning
 * PackDownloadClickListener's fileName. The failure and prepare callbacks do nothing.
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import com.valvolix.old.my.look.face.app.Class.AppConstants;
import com.valvolix.old.my.look.face.app.R;

import java.io.File;
import java.io.FileOutputStream;

class BitmapSaveCallback implements Target {
    final PackDownloadClickListener owner;

    BitmapSaveCallback(PackDownloadClickListener downloadClickListener) {
        owner = downloadClickListener;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        try {
            // thumbsDir is appended straight after the app name with no separator added between
            // them.
            File file = new File(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory())).append("/").append(owner.owner.activity.getString(R.string.app_name)).toString() + AppConstants.thumbsDir);
            // mkdir creates only the last level. If it fails because a parent is missing, mkdirs
            // creates the whole chain.
            file.mkdir();
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(file, owner.fileName + ".png");
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
    }
}
