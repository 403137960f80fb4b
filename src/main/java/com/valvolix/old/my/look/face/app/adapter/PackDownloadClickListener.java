/*
 * Download button of a pack's dialog: derives the archive's base name from the pack's zip URL into
 * the adapter's fileName, starts DownloadController with the same dialog, and loads the pack
 * thumbnail through Picasso into a BitmapSaveCallback.
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.app.Dialog;
import android.view.View;

import com.squareup.picasso.Picasso;

class PackDownloadClickListener implements View.OnClickListener {
    final Dialog dialog;
    final String fileName;
    final StickerPackAdapter owner;
    final int position;

    PackDownloadClickListener(StickerPackAdapter adapter, int position, Dialog dialog, String fileName) {
        owner = adapter;
        this.position = position;
        this.dialog = dialog;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View view) {
        String zipUrl = owner.items.get(position).getZipUrl();
        String archiveName = zipUrl.substring(zipUrl.lastIndexOf('/') + 1);
        // For example, an archive name of cats.zip gives cats; a name with no dot makes substring
        // throw.
        owner.fileName = archiveName.substring(0, archiveName.lastIndexOf('.'));
        owner.new DownloadController(owner.activity, zipUrl, dialog);
        Picasso.with(owner.activity).load(owner.items.get(position).getThumbUrl()).into(new BitmapSaveCallback(this));
    }
}
