package com.valvolix.old.my.look.face.app;

import com.valvolix.old.my.look.face.app.Class.StickerView;

/**
 * The operations of a sticker on the photo (from a resource, a bitmap or the text editor): delete
 * removes it, and the activity no longer holds it as active; a tap makes it the one sticker in
 * edit, bring to front moves it to the end of stickerViews.
 */
class StickerOperationListener implements StickerView.OperationListener {
    final OldMen_FaceApp_Palladium_EditActivity activity;
    final StickerView stickerView;

    StickerOperationListener(OldMen_FaceApp_Palladium_EditActivity activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
    }

    @Override
    public void onDeleteClick() {
        activity.stickerViews.remove(stickerView);
        activity.frameImgLayout.removeView(stickerView);
        if (activity.activeSticker == stickerView)
            activity.activeSticker = null;
    }

    @Override
    public void onEdit(StickerView sticker) {
        activity.setActiveSticker(sticker);
    }

    @Override
    public void onTop(StickerView sticker) {
        activity.stickerViews.remove(sticker);
        activity.stickerViews.add(sticker);
    }
}
