/*
 * Switches the edit screen into the online background view when clicked. It hides every listed
 * recycler and panel except filterPanel and resets the tool icons to their base drawables. It also
 * sets a no-op touch listener on the display image, empties stickerCategories and starts a
 * BannerTask. It then toggles the static backgroundGrid and, depending on connectivity, binds a
 * new CategoryAdapter or shows the offline button.
 */
package com.valvolix.old.my.look.face.app;

import android.view.View;

import com.valvolix.old.my.look.face.app.adapter.CategoryAdapter;
import com.valvolix.old.my.look.face.app.listener.NoOpTouchListener;

class OnlineBgClickListener implements View.OnClickListener {
    final OldMen_FaceApp_Palladium_EditActivity activity;

    OnlineBgClickListener(OldMen_FaceApp_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Everything is hidden explicitly, whatever was open before, so that after this click
        // filterPanel is the only panel left visible.
        activity.frameRecycler.setVisibility(View.GONE);
        activity.textStickerRecycler.setVisibility(View.GONE);
        activity.onlineStickerRecycler.setVisibility(View.GONE);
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
        activity.filterPanel.setVisibility(View.VISIBLE);
        activity.galleryPanel.setVisibility(View.GONE);
        activity.stickerPanel.setVisibility(View.GONE);
        activity.framePanel.setVisibility(View.GONE);
        activity.opacityPanel.setVisibility(View.GONE);
        activity.frameListPanel.setVisibility(View.GONE);
        // Restores each tool icon to its base drawable, so no icon keeps the look it had before
        // this click.
        activity.beardImg.setImageResource(R.drawable.oldmen_faceapp_palladium_beard);
        activity.earImg.setImageResource(R.drawable.oldmen_faceapp_palladium_ear);
        activity.faceImg.setImageResource(R.drawable.oldmen_faceapp_palladium_face);
        activity.gogglesImg.setImageResource(R.drawable.oldmen_faceapp_palladium_goggles);
        activity.capImg.setImageResource(R.drawable.oldmen_faceapp_palladium_cap);
        activity.galleryImg.setImageResource(R.drawable.oldmen_faceapp_palladium_icon_gallery);
        activity.eraserImg.setImageResource(R.drawable.oldmen_faceapp_palladium_icon_eraser);
        activity.textEditorImg.setImageResource(R.drawable.oldmen_faceapp_palladium_icon_text);
        activity.opacityImg.setImageResource(R.drawable.oldmen_faceapp_palladium_btn_opacity);
        activity.vFlipImg.setImageResource(R.drawable.oldmen_faceapp_palladium_icon_verical_flip);
        activity.hFlipImg.setImageResource(R.drawable.oldmen_faceapp_palladium_icon_horizontal_flip);
        activity.displayImg.setOnTouchListener(new NoOpTouchListener());
        // The list is emptied before the task starts, and the task runs whether or not the device
        // is online.
        activity.stickerCategories.clear();
        activity.new BannerTask().execute();
        // A toggle: with the grid GONE the first tap shows it, and the next tap hides it again.
        if (OldMen_FaceApp_Palladium_EditActivity.backgroundGrid.getVisibility() == View.GONE) {
            OldMen_FaceApp_Palladium_EditActivity.backgroundGrid.setVisibility(View.VISIBLE);
        } else {
            OldMen_FaceApp_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        }
        // When online, the offline button hides and the grid gets a new adapter bound to
        // stickerCategories, which the task fills. When offline, the offline button shows and the
        // grid stays hidden.
        if (activity.isNetworkConnected()) {
            activity.offlineButton.setVisibility(View.GONE);
            activity.categoryAdapter = new CategoryAdapter(activity, activity.stickerCategories);
            OldMen_FaceApp_Palladium_EditActivity.backgroundGrid.setAdapter(activity.categoryAdapter);
        } else {
            activity.offlineButton.setVisibility(View.VISIBLE);
            // Offline always ends with the grid hidden, even when the toggle above has just made
            // it visible.
            OldMen_FaceApp_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        }
    }
}
