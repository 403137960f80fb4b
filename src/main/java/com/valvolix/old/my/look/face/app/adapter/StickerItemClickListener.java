/*
 * Click handler for one StickerPackAdapter row. It writes the item's name into the static
 * stickerFolder, shared by every adapter instance, then downloads that sticker.
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.view.View;

class StickerItemClickListener implements View.OnClickListener {
    final StickerPackAdapter owner;
    final int position;

    StickerItemClickListener(StickerPackAdapter adapter, int position) {
        owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        StickerPackAdapter.stickerFolder = owner.items.get(position).getName();
        owner.downloadSticker(StickerPackAdapter.stickerFolder, position);
    }
}
