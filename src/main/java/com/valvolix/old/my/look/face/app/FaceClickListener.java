/*
 * Toggles the edit screen's face list and resets the tool area around it. A tap flips faceRecycler
 * between shown and hidden, hides the other lists, the size seek bar and the offline button, and
 * leaves only the face tool indicator visible. It gives faceImg its change_face drawable while
 * every other icon gets its plain one, then fills faceRecycler with a new ItemAdapter over
 * AppConstants.faceItems. Last, it installs the four Face*TouchListener classes, which reach the
 * activity through this object.
 */
package com.valvolix.old.my.look.face.app;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.valvolix.old.my.look.face.app.Class.AppConstants;
import com.valvolix.old.my.look.face.app.adapter.ItemAdapter;
import com.valvolix.old.my.look.face.app.listener.NoOpTouchListener;

 class FaceClickListener implements View.OnClickListener {

     /**
      * The edit screen whose views this handler changes; the Face touch listeners reach
      * activeSticker through this field.
      */
     final OldMen_FaceApp_Palladium_EditActivity activity;

    FaceClickListener(OldMen_FaceApp_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Only GONE counts as hidden: VISIBLE or INVISIBLE becomes GONE, so repeated taps
        // alternate between showing and hiding the list.
        if (this.activity.faceRecycler.getVisibility() == View.GONE) {
            this.activity.displayImg.setOnTouchListener(new NoOpTouchListener());
            this.activity.faceRecycler.setVisibility(View.VISIBLE);
        } else {
            this.activity.displayImg.setOnTouchListener(new NoOpTouchListener());
            this.activity.faceRecycler.setVisibility(View.GONE);
        }
        this.activity.displayImg.setOnTouchListener(new NoOpTouchListener());
        // The fade-in starts on every tap, including one that has just hidden the list.
        this.activity.faceRecycler.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.fade_in));
        // Unlike the cap tool, this path hides only lists and the two controls below them; the
        // brush, colour, text and other panels keep their visibility.
        this.activity.frameRecycler.setVisibility(View.GONE);
        this.activity.textStickerRecycler.setVisibility(View.GONE);
        this.activity.onlineStickerRecycler.setVisibility(View.GONE);
        OldMen_FaceApp_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        this.activity.stickerRecycler.setVisibility(View.GONE);
        this.activity.earRecycler.setVisibility(View.GONE);
        this.activity.goggleRecycler.setVisibility(View.GONE);
        this.activity.capRecycler.setVisibility(View.GONE);
        this.activity.offlineBgRecycler.setVisibility(View.GONE);
        this.activity.sizeSeekBar.setVisibility(View.GONE);
        this.activity.offlineButton.setVisibility(View.GONE);
        // Exactly one indicator, faceToolIndicator, ends up visible; the other thirteen are set to
        // GONE.
        this.activity.beardToolIndicator.setVisibility(View.GONE);
        this.activity.earToolIndicator.setVisibility(View.GONE);
        this.activity.faceToolIndicator.setVisibility(View.VISIBLE);
        this.activity.goggleToolIndicator.setVisibility(View.GONE);
        this.activity.capToolIndicator.setVisibility(View.GONE);
        this.activity.offlineBgToolIndicator.setVisibility(View.GONE);
        this.activity.galleryToolIndicator.setVisibility(View.GONE);
        this.activity.eraserToolIndicator.setVisibility(View.GONE);
        this.activity.onlineStickerToolIndicator.setVisibility(View.GONE);
        this.activity.onlineBgToolIndicator.setVisibility(View.GONE);
        this.activity.textEditorToolIndicator.setVisibility(View.GONE);
        this.activity.opacityToolIndicator.setVisibility(View.GONE);
        this.activity.verticalFlipToolIndicator.setVisibility(View.GONE);
        this.activity.horizontalFlipToolIndicator.setVisibility(View.GONE);
        // Every icon is reset to its plain drawable except faceImg, which gets change_face, so
        // only the face button looks different.
        this.activity.beardImg.setImageResource(R.drawable.oldmen_faceapp_palladium_beard);
        this.activity.earImg.setImageResource(R.drawable.oldmen_faceapp_palladium_ear);
        this.activity.faceImg.setImageResource(R.drawable.oldmen_faceapp_palladium_change_face);
        this.activity.gogglesImg.setImageResource(R.drawable.oldmen_faceapp_palladium_goggles);
        this.activity.capImg.setImageResource(R.drawable.oldmen_faceapp_palladium_cap);
        this.activity.galleryImg.setImageResource(R.drawable.oldmen_faceapp_palladium_icon_gallery);
        this.activity.eraserImg.setImageResource(R.drawable.oldmen_faceapp_palladium_icon_eraser);
        this.activity.textEditorImg.setImageResource(R.drawable.oldmen_faceapp_palladium_icon_text);
        this.activity.opacityImg.setImageResource(R.drawable.oldmen_faceapp_palladium_btn_opacity);
        this.activity.vFlipImg.setImageResource(R.drawable.oldmen_faceapp_palladium_icon_verical_flip);
        this.activity.hFlipImg.setImageResource(R.drawable.oldmen_faceapp_palladium_icon_horizontal_flip);
        this.activity.displayImg.setOnTouchListener(new NoOpTouchListener());
        // A new horizontal layout manager and a new ItemAdapter are built on each tap, even when
        // the tap hides the list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity.getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        final ItemAdapter itemAdapter = new ItemAdapter(this.activity, AppConstants.faceItems);
        this.activity.faceRecycler.setAdapter(itemAdapter);
        this.activity.faceRecycler.setLayoutManager(linearLayoutManager);
        // These are set last, so they replace the listeners set earlier on these views; each one
        // keeps this object to reach the activity.
        this.activity.frameImgLayout.setOnTouchListener(new FaceFrameTouchListener(this));
        this.activity.displayImg.setOnTouchListener(new FaceDisplayImageTouchListener(this));
        this.activity.displayText.setOnTouchListener(new FaceDisplayTextTouchListener(this));
        OldMen_FaceApp_Palladium_EditActivity.selectedFrame.setOnTouchListener(new FaceSelectedFrameTouchListener(this));
    }
}
