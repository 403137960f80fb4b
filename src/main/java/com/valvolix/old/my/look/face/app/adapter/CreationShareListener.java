/*
 * Shares one saved creation through the system chooser. It decodes the file, writes the bitmap
 * back to the same file, and sends an ACTION_SEND intent that carries a share text and a file Uri.
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.valvolix.old.my.look.face.app.R;

import java.io.File;
import java.io.FileOutputStream;

class CreationShareListener implements View.OnClickListener
{
    final int position;
    final CreationAdapter.CreationViewHolder holder;
    final CreationAdapter adapter;

    /**
     * Takes position before holder, unlike the other creation listeners.
     */
    CreationShareListener(CreationAdapter adapter, int position, CreationAdapter.CreationViewHolder holder)
    {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view)
    {
        // Resolved against the creations folder the adapter lists.
        String bitmapPath = adapter.folderPath+"/";
        File img_file = new File(bitmapPath+adapter.paths.get(this.position));

        // decodeFile returns null if the file cannot be read. Then nothing is shared and the file
        // is left as it is.
        Bitmap img = BitmapFactory.decodeFile(img_file+"");
        if (img == null)
            return;
        // Any exception from building the intent, writing the file or starting the chooser is
        // caught and printed, so a failed share leaves the screen as it was.
        try {

            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            String shareBody;
            sharingIntent.setType("image/jpeg");

            // The share text is the app_share_text string, then the app name, then a store page
            // address built from the package name.
            shareBody = adapter.activity.getResources().getString(R.string.app_share_text) + " : " + adapter.activity.getResources().getString(R.string.app_name) + " ( https://play.google.com/store/apps/details?id=" + adapter.activity.getPackageName() + " )";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

            // try-with-resources closes the stream even if compress throws, and the Uri is
            // attached only after the file has been written.
            try (FileOutputStream out = new FileOutputStream(img_file)) {
                img.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }
            sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(img_file));
            holder.itemView.getContext().startActivity(Intent.createChooser(sharingIntent, "Share Image"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
