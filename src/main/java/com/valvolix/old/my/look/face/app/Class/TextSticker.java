package com.valvolix.old.my.look.face.app.Class;

import android.content.Context;

/**
 * A sticker made from the text editor's result: the rendered text as a bitmap (setBitmap), moved,
 * scaled, mirrored and deleted as any StickerView.
 */
public class TextSticker extends StickerView {

    public TextSticker(Context context) {
        super(context);
    }
}
