package com.valvolix.old.my.look.face.app.adapter;

import android.view.View;

class StickerItemClickListener implements View.OnClickListener {
    final StickerAdapter2 owner;
    final int position;

    StickerItemClickListener(StickerAdapter2 stickerAdapter2, int i) {
        owner = stickerAdapter2;
        position = i;
    }

    @Override
    public void onClick(View view) {
        // The static folder name must be set first, because showStickerList and the download task
        // read it rather than a parameter.
        StickerAdapter2.stickerFolder = owner.items.get(position).getName();
        owner.downloadSticker(StickerAdapter2.stickerFolder, position);
    }
}
