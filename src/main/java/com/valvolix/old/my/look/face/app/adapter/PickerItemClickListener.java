/*
 * Click handler for one StickerAdapter row. It stores that item's name in the adapter's static
 * stickerFolder, then calls downloadSticker with that name and position.
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.view.View;

class PickerItemClickListener implements View.OnClickListener {
    final StickerAdapter picker;
    final int position;

    PickerItemClickListener(StickerAdapter stickerAdapter, int i) {
        picker = stickerAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        StickerAdapter.stickerFolder = picker.items.get(position).getName();
        picker.downloadSticker(StickerAdapter.stickerFolder, position);
    }
}
