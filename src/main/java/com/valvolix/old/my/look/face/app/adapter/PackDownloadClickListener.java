package com.valvolix.old.my.look.face.app.adapter;

import android.app.Dialog;
import android.view.View;

import com.squareup.picasso.Picasso;

class PackDownloadClickListener implements View.OnClickListener {
    final Dialog dialog;
    final String fileName;
    final StickerPackAdapter owner;
    final int position;

    PackDownloadClickListener(StickerPackAdapter stickerAdapter2, int i, Dialog dialog, String str) {
        owner = stickerAdapter2;
        position = i;
        this.dialog = dialog;
        fileName = str;
    }

    @Override
    public void onClick(View view) {
        String substring = owner.items.get(position).getZipUrl();
        // If the character is absent, lastIndexOf gives -1 and the whole string is kept.
        String substring2 = substring.substring(substring.lastIndexOf(47) + 1);
        // Here an absent character makes substring(0, -1) throw StringIndexOutOfBoundsException.
        owner.fileName = substring2.substring(0, substring2.lastIndexOf(46));
        // owner.fileName must be set before this line: the constructor starts the task at once,
        // and the task names the saved archive from it.
        owner.new DownloadController(owner.activity, substring, dialog);
        Picasso.with(owner.activity).load(owner.items.get(position).getThumbUrl()).into(new BitmapSaveCallback(this));
    }
}
