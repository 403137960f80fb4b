/*
 * Receives the bitmap Picasso loaded for a DownloadClickListener and writes it as a JPEG file
 * under external storage. The folder path is built from the app name and
 * AppConstants.downloadFolder, with the activity's imageName appended as a subfolder. The file
 * name comes from imageUrl. After a successful write, the activity's download button is hidden and
 * its use-now button is shown. Any exception along the way leads to a short "Image Not Saved"
 * toast instead. Load failures and the prepare step do nothing.
 */
package com.valvolix.old.my.look.face.app;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import com.valvolix.old.my.look.face.app.Class.AppConstants;

import java.io.File;
import java.io.FileOutputStream;

 class ImageSaveTarget implements Target {

     final DownloadClickListener listener;

    ImageSaveTarget(DownloadClickListener downloadClickListener) {
        this.listener = downloadClickListener;
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom source) {
        try {
            // Built as external storage root + "/" + app name + downloadFolder; any separator
            // after downloadFolder has to come from that constant.
            String folderPath = Environment.getExternalStorageDirectory().toString() + "/" + this.listener.activity.getString(R.string.app_name) + AppConstants.downloadFolder;
            File file = new File(folderPath);
            file.mkdir();
            // imageName is joined straight onto folderPath with no separator added here, and
            // mkdirs creates any missing parents.
            File imageFolder = new File(folderPath + this.listener.activity.imageName);
            if (!imageFolder.exists()) {
                imageFolder.mkdirs();
            }
            String url = this.listener.activity.imageUrl;
            // The file name is the text after the last '/'; if there
            // is none, lastIndexOf gives -1 and the whole string is used.
            String fileName = url.substring(url.lastIndexOf('/') + 1);
            File imageFile = new File(imageFolder, fileName);
            try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                // The image is always written as JPEG at quality 90, whatever extension the URL's
                // file name has. For example, a URL ending in "/sky.png" still gets JPEG bytes in
                // a file named "sky.png". The try-with-resources block closes the stream even if
                // compress or flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                fileOutputStream.flush();
            }
            // These two lines are reached only if the file was written without an exception, so
            // the use-now button appears only after a save.
            this.listener.activity.useNowButton.setVisibility(View.VISIBLE);
            this.listener.activity.downloadButton.setVisibility(View.GONE);
        } catch (Exception unused) {
            // The buttons stay as they are, and the user is told the image was not saved.
            Toast.makeText(this.listener.activity, "Image Not Saved", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
    }
}
