/*
 * Prepares the edit screen for picking a new photo. A click hides every tool list, seek bar and
 * panel except the text panel, resets the tool icons, and launches an image chooser. The picked
 * image comes back to the activity's onActivityResult, tagged with IMAGE_REQUEST.
 */
package com.valvolix.old.my.look.face.app;

import android.view.View;

import com.valvolix.old.my.look.face.app.listener.NoOpTouchListener;

import maes.tech.intentanim.CustomIntent;

class GalleryClickListener implements View.OnClickListener {
    final OldMen_FaceApp_Palladium_EditActivity activity;

    GalleryClickListener(OldMen_FaceApp_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Replaces the touch listener an earlier tool installed on displayImg, so touching the
        // photo no longer runs that tool's handler while the chooser is open.
        activity.displayImg.setOnTouchListener(new NoOpTouchListener());
        activity.frameRecycler.setVisibility(View.GONE);
        activity.textStickerRecycler.setVisibility(View.GONE);
        activity.onlineStickerRecycler.setVisibility(View.GONE);
        // backgroundGrid is a static field of the activity class, so it is reached through the
        // class rather than through the instance.
        OldMen_FaceApp_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        activity.stickerRecycler.setVisibility(View.GONE);
        activity.earRecycler.setVisibility(View.GONE);
        activity.faceRecycler.setVisibility(View.GONE);
        activity.goggleRecycler.setVisibility(View.GONE);
        activity.capRecycler.setVisibility(View.GONE);
        activity.sizeSeekBar.setVisibility(View.GONE);
        activity.offlineBgRecycler.setVisibility(View.GONE);
        activity.offlineButton.setVisibility(View.GONE);
        activity.brushPanel.setVisibility(View.GONE);
        activity.strokePanel.setVisibility(View.GONE);
        activity.colorPanel.setVisibility(View.GONE);
        activity.eraserPanel.setVisibility(View.GONE);
        activity.sliderPanel.setVisibility(View.GONE);
        // textPanel is the only panel this click leaves visible; every other list, seek bar,
        // button and panel here is set to GONE.
        activity.textPanel.setVisibility(View.VISIBLE);
        activity.fontPanel.setVisibility(View.GONE);
        activity.gridPanel.setVisibility(View.GONE);
        activity.filterPanel.setVisibility(View.GONE);
        activity.galleryPanel.setVisibility(View.GONE);
        activity.stickerPanel.setVisibility(View.GONE);
        activity.framePanel.setVisibility(View.GONE);
        activity.opacityPanel.setVisibility(View.GONE);
        activity.beardImg.setImageResource(R.drawable.oldmen_faceapp_palladium_beard);
        activity.earImg.setImageResource(R.drawable.oldmen_faceapp_palladium_ear);
        activity.faceImg.setImageResource(R.drawable.oldmen_faceapp_palladium_face);
        activity.gogglesImg.setImageResource(R.drawable.oldmen_faceapp_palladium_goggles);
        activity.capImg.setImageResource(R.drawable.oldmen_faceapp_palladium_cap);
        // galleryImg alone gets the change_gallery drawable; the other ten tool icons are reset to
        // their plain drawables.
        activity.galleryImg.setImageResource(R.drawable.oldmen_faceapp_palladium_change_gallery);
        activity.eraserImg.setImageResource(R.drawable.oldmen_faceapp_palladium_icon_eraser);
        activity.textEditorImg.setImageResource(R.drawable.oldmen_faceapp_palladium_icon_text);
        activity.opacityImg.setImageResource(R.drawable.oldmen_faceapp_palladium_btn_opacity);
        activity.vFlipImg.setImageResource(R.drawable.oldmen_faceapp_palladium_icon_verical_flip);
        activity.hFlipImg.setImageResource(R.drawable.oldmen_faceapp_palladium_icon_horizontal_flip);
        // The chooser Intent is built by the activity's createImageChooser, and its result returns
        // to the activity with IMAGE_REQUEST as the request code.
        activity.startActivityForResult(activity.createImageChooser(), OldMen_FaceApp_Palladium_EditActivity.IMAGE_REQUEST);
        // Sets the fade transition for the chooser that was just started, so it comes after the
        // startActivityForResult call.
        CustomIntent.customType(activity, "fadein-to-fadeout");
    }
}
