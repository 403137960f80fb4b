/*
 * Switches the edit screen into text mode entirely through fields of the edit activity, so it
 * keeps no state of its own. It first calls showTextEditor, then swaps the photo's touch listener.
 * Next it forces the visibility of every sticker, frame and background list and every tool panel.
 * Last, it resets the toolbar icons so the text icon alone shows its active drawable.
 */
package com.valvolix.old.my.look.face.app;

import android.view.View;

import com.valvolix.old.my.look.face.app.listener.NoOpTouchListener;

/**
 * Opens the text editor and shows galleryPanel, hiding every other list and panel.
 */
class TextEditorClickListener implements View.OnClickListener {
    final OldMen_FaceApp_Palladium_EditActivity activity;

    TextEditorClickListener(OldMen_FaceApp_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This runs first, so anything showTextEditor sets on the views below is overridden by the
        // visibility and icon changes that follow it.
        activity.showTextEditor();
        // displayImg keeps this NoOpTouchListener, because nothing later in this handler replaces
        // it.
        activity.displayImg.setOnTouchListener(new NoOpTouchListener());
        // sizeSeekBar and offlineButton are not changed here, so they keep their current state.
        activity.frameRecycler.setVisibility(View.GONE);
        activity.textStickerRecycler.setVisibility(View.GONE);
        activity.onlineStickerRecycler.setVisibility(View.GONE);
        // backgroundGrid is a static field, reached through the class rather than through this
        // activity, so the same grid is shared by every instance.
        OldMen_FaceApp_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        activity.stickerRecycler.setVisibility(View.GONE);
        activity.earRecycler.setVisibility(View.GONE);
        activity.faceRecycler.setVisibility(View.GONE);
        activity.goggleRecycler.setVisibility(View.GONE);
        activity.capRecycler.setVisibility(View.GONE);
        activity.offlineBgRecycler.setVisibility(View.GONE);
        activity.brushPanel.setVisibility(View.GONE);
        activity.strokePanel.setVisibility(View.GONE);
        activity.colorPanel.setVisibility(View.GONE);
        activity.eraserPanel.setVisibility(View.GONE);
        activity.sliderPanel.setVisibility(View.GONE);
        activity.textPanel.setVisibility(View.GONE);
        activity.fontPanel.setVisibility(View.GONE);
        activity.gridPanel.setVisibility(View.GONE);
        activity.filterPanel.setVisibility(View.GONE);
        // galleryPanel is the only view made visible. A panel added to the activity without a
        // matching GONE line here keeps whatever visibility it had when the text tool opens.
        activity.galleryPanel.setVisibility(View.VISIBLE);
        activity.stickerPanel.setVisibility(View.GONE);
        activity.framePanel.setVisibility(View.GONE);
        activity.opacityPanel.setVisibility(View.GONE);
        activity.frameListPanel.setVisibility(View.GONE);
        // Other icons reset to normal. The text icon switches to the "change_font" drawable to
        // mark it as the active tool.
        activity.beardImg.setImageResource(R.drawable.oldmen_faceapp_palladium_beard);
        activity.earImg.setImageResource(R.drawable.oldmen_faceapp_palladium_ear);
        activity.faceImg.setImageResource(R.drawable.oldmen_faceapp_palladium_face);
        activity.gogglesImg.setImageResource(R.drawable.oldmen_faceapp_palladium_goggles);
        activity.capImg.setImageResource(R.drawable.oldmen_faceapp_palladium_cap);
        activity.galleryImg.setImageResource(R.drawable.oldmen_faceapp_palladium_icon_gallery);
        activity.eraserImg.setImageResource(R.drawable.oldmen_faceapp_palladium_icon_eraser);
        activity.textEditorImg.setImageResource(R.drawable.oldmen_faceapp_palladium_change_font);
        activity.opacityImg.setImageResource(R.drawable.oldmen_faceapp_palladium_btn_opacity);
        activity.vFlipImg.setImageResource(R.drawable.oldmen_faceapp_palladium_icon_verical_flip);
        activity.hFlipImg.setImageResource(R.drawable.oldmen_faceapp_palladium_icon_horizontal_flip);
    }
}
