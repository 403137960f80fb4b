/*
 * Toggles the edit screen's cap list and resets the tool area around it. A tap flips capRecycler
 * between shown and hidden and hides every other list and most panels, leaving sliderPanel shown.
 * It sets the tool icons so that only the cap button gets its change_cap drawable and fills
 * capRecycler with a new CapAdapter over AppConstants.capImages. Last, it installs the four
 * Cap*TouchListener classes, which reach the activity through this object.
 */
package com.valvolix.old.my.look.face.app;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valvolix.old.my.look.face.app.Class.AppConstants;
import com.valvolix.old.my.look.face.app.adapter.CapAdapter;
import com.valvolix.old.my.look.face.app.listener.NoOpTouchListener;

class CapClickListener implements View.OnClickListener {
    /**
     * The edit screen whose views this handler changes; the Cap touch listeners reach
     * activeSticker through this field.
     */
    final OldMen_FaceApp_Palladium_EditActivity activity;

    CapClickListener(OldMen_FaceApp_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only GONE counts as hidden: a list that is VISIBLE or INVISIBLE becomes GONE, so two
        // taps in a row show the list and then hide it.
        if (activity.capRecycler.getVisibility() == View.GONE) {
            activity.displayImg.setOnTouchListener(new NoOpTouchListener());
            activity.capRecycler.setVisibility(View.VISIBLE);
        } else {
            activity.displayImg.setOnTouchListener(new NoOpTouchListener());
            activity.capRecycler.setVisibility(View.GONE);
        }
        // Each NoOpTouchListener set on displayImg is replaced at the end by
        // CapDisplayImageTouchListener. Only the last assignment takes effect.
        activity.displayImg.setOnTouchListener(new NoOpTouchListener());
        // The fade-in starts on every tap, including one that has just hidden the list.
        final Animation myAnim = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
        activity.capRecycler.startAnimation(myAnim);
        // Everything else is hidden after the toggle, so the cap list is the only list that can
        // stay open; sliderPanel is the one panel this path makes visible.
        activity.frameRecycler.setVisibility(View.GONE);
        activity.textStickerRecycler.setVisibility(View.GONE);
        activity.onlineStickerRecycler.setVisibility(View.GONE);
        // backgroundGrid and selectedFrame are static on the activity class, so they are reached
        // through the class, not through the instance.
        OldMen_FaceApp_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        activity.stickerRecycler.setVisibility(View.GONE);
        activity.earRecycler.setVisibility(View.GONE);
        activity.faceRecycler.setVisibility(View.GONE);
        activity.goggleRecycler.setVisibility(View.GONE);
        activity.offlineBgRecycler.setVisibility(View.GONE);
        activity.sizeSeekBar.setVisibility(View.GONE);
        activity.offlineButton.setVisibility(View.GONE);
        activity.brushPanel.setVisibility(View.GONE);
        activity.strokePanel.setVisibility(View.GONE);
        activity.colorPanel.setVisibility(View.GONE);
        activity.eraserPanel.setVisibility(View.GONE);
        activity.sliderPanel.setVisibility(View.VISIBLE);
        activity.textPanel.setVisibility(View.GONE);
        activity.fontPanel.setVisibility(View.GONE);
        activity.gridPanel.setVisibility(View.GONE);
        activity.filterPanel.setVisibility(View.GONE);
        activity.galleryPanel.setVisibility(View.GONE);
        activity.stickerPanel.setVisibility(View.GONE);
        activity.framePanel.setVisibility(View.GONE);
        activity.opacityPanel.setVisibility(View.GONE);
        activity.frameListPanel.setVisibility(View.GONE);
        // Every icon is reset to its plain drawable except capImg, which gets change_cap, so only
        // the cap button looks different.
        activity.beardImg.setImageResource(R.drawable.oldmen_faceapp_palladium_beard);
        activity.earImg.setImageResource(R.drawable.oldmen_faceapp_palladium_ear);
        activity.faceImg.setImageResource(R.drawable.oldmen_faceapp_palladium_face);
        activity.gogglesImg.setImageResource(R.drawable.oldmen_faceapp_palladium_goggles);
        activity.capImg.setImageResource(R.drawable.oldmen_faceapp_palladium_change_cap);
        activity.galleryImg.setImageResource(R.drawable.oldmen_faceapp_palladium_icon_gallery);
        activity.eraserImg.setImageResource(R.drawable.oldmen_faceapp_palladium_icon_eraser);
        activity.textEditorImg.setImageResource(R.drawable.oldmen_faceapp_palladium_icon_text);
        activity.opacityImg.setImageResource(R.drawable.oldmen_faceapp_palladium_btn_opacity);
        activity.vFlipImg.setImageResource(R.drawable.oldmen_faceapp_palladium_icon_verical_flip);
        activity.hFlipImg.setImageResource(R.drawable.oldmen_faceapp_palladium_icon_horizontal_flip);
        activity.displayImg.setOnTouchListener(new NoOpTouchListener());
        // A new horizontal layout manager and a new CapAdapter are built on each tap, even when
        // the tap hides the list.
        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(activity.getApplicationContext());
        horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);
        CapAdapter capAdapter = new CapAdapter(activity, AppConstants.capImages);
        activity.capRecycler.setAdapter(capAdapter);
        activity.capRecycler.setLayoutManager(horizontalLayoutManagaer);

        // These are set last, so they replace the listeners set earlier on these views; each one
        // keeps this object to reach the activity.
        activity.frameImgLayout.setOnTouchListener(new CapFrameTouchListener(this));
        activity.displayImg.setOnTouchListener(new CapDisplayImageTouchListener(this));
        activity.displayText.setOnTouchListener(new CapDisplayTextTouchListener(this));
        OldMen_FaceApp_Palladium_EditActivity.selectedFrame.setOnTouchListener(new CapSelectedFrameTouchListener(this));
    }
}
