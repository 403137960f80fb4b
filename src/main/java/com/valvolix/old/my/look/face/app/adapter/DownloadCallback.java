/*
 * Picasso target for a full background image that DownloadClickListener requests. When the bitmap
 * arrives, it is saved as JPEG in the download folder for the adapter's category, under the file
 * name taken from the image URL. The loading dialog is then closed, the edit screen's background
 * grid is hidden, and the same image is loaded into its selected frame.
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import com.valvolix.old.my.look.face.app.Class.AppConstants;
import com.valvolix.old.my.look.face.app.OldMen_FaceApp_Palladium_EditActivity;
import com.valvolix.old.my.look.face.app.R;

import java.io.File;
import java.io.FileOutputStream;

class DownloadCallback implements Target {

    final DownloadClickListener listener;

    DownloadCallback(DownloadClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }

    // Saves the loaded image into the category's download folder, then shows it in the editor
    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {

        try {
            // Base download folder. The category name is appended to it directly below, so the
            // saved path matches the one the adapters check: base, category, slash, file name.
            String fileLoc = Environment.getExternalStorageDirectory().toString() + "/" + listener.adapter.activity.getString(R.string.app_name) + AppConstants.DOWNLOAD_FOLDER;
            File fil = new File(fileLoc);
            // mkdir creates only the last missing level; mkdirs below creates the category folder
            // together with any missing parents.
            fil.mkdir();

            File myDir = new File(fileLoc + listener.adapter.categoryName);
            if (!myDir.exists())
                myDir.mkdirs();
            File file = new File(myDir, listener.fileName);
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

            // Any exception in the save jumps to the catch, which skips hiding the grid and
            // loading the frame.
            listener.adapter.progressDialog.dismiss();
            OldMen_FaceApp_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
            Picasso.with(listener.adapter.activity).load(listener.adapter.subCategories.get(listener.position).getImageUrl()).into(OldMen_FaceApp_Palladium_EditActivity.selectedFrame);
        }
        catch (Exception e)
        {
            // A failed save still closes the spinner.
            listener.adapter.progressDialog.dismiss();
        }


    }

}
