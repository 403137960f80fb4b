/*
 * Toggles offlineBgRecycler on the edit screen, filled with AppConstants.frameImages through a
 * FrameAdapter, and clears the rest of the editor around it. Every other item list, the size seek
 * bar, the offline button and every tool panel are hidden, frameListPanel is shown, and all eleven
 * tool icons get their plain drawables. Item taps reach ImageItemClickListener through a
 * RecyclerItemClickListener that is added once. Four touch listeners, on the photo, the text, the
 * frame layout and the selected frame, take the active sticker out of edit mode.
 */
package com.valvolix.old.my.look.face.app;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valvolix.old.my.look.face.app.Class.AppConstants;
import com.valvolix.old.my.look.face.app.Class.RecyclerItemClickListener;
import com.valvolix.old.my.look.face.app.adapter.FrameAdapter;
import com.valvolix.old.my.look.face.app.listener.NoOpTouchListener;

class OfflineBgClickListener implements View.OnClickListener {
    /**
     * Handed, through this listener, to ImageItemClickListener and to the four OfflineBg touch
     * listeners, which reach the activity by way of it.
     */
    final OldMen_FaceApp_Palladium_EditActivity activity;

    OfflineBgClickListener(OldMen_FaceApp_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // GONE becomes VISIBLE and any other state becomes GONE, so the first click shows the list
        // and the next one hides it.
        if (activity.offlineBgRecycler.getVisibility() == View.GONE) {
            activity.displayImg.setOnTouchListener(new NoOpTouchListener());
            activity.offlineBgRecycler.setVisibility(View.VISIBLE);
        } else {
            activity.displayImg.setOnTouchListener(new NoOpTouchListener());
            activity.offlineBgRecycler.setVisibility(View.GONE);
        }
        // Each NoOpTouchListener set on displayImg is replaced at the end by
        // OfflineBgDisplayImageTouchListener. Only the last assignment takes effect.
        activity.displayImg.setOnTouchListener(new NoOpTouchListener());
        // The fade_in animation runs on every click, both when showing and when hiding.
        final Animation myAnim = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
        activity.offlineBgRecycler.startAnimation(myAnim);
        activity.frameRecycler.setVisibility(View.GONE);
        activity.textStickerRecycler.setVisibility(View.GONE);
        activity.onlineStickerRecycler.setVisibility(View.GONE);
        OldMen_FaceApp_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        activity.stickerRecycler.setVisibility(View.GONE);
        activity.earRecycler.setVisibility(View.GONE);
        activity.faceRecycler.setVisibility(View.GONE);
        activity.capRecycler.setVisibility(View.GONE);
        activity.goggleRecycler.setVisibility(View.GONE);
        activity.sizeSeekBar.setVisibility(View.GONE);
        activity.offlineButton.setVisibility(View.GONE);
        // Unlike the goggles tool, this click also hides all thirteen panels from brushPanel to
        // opacityPanel, leaving only frameListPanel visible.
        activity.brushPanel.setVisibility(View.GONE);
        activity.strokePanel.setVisibility(View.GONE);
        activity.colorPanel.setVisibility(View.GONE);
        activity.eraserPanel.setVisibility(View.GONE);
        activity.sliderPanel.setVisibility(View.GONE);
        activity.textPanel.setVisibility(View.GONE);
        activity.fontPanel.setVisibility(View.GONE);
        activity.gridPanel.setVisibility(View.GONE);
        activity.filterPanel.setVisibility(View.GONE);
        activity.galleryPanel.setVisibility(View.GONE);
        activity.stickerPanel.setVisibility(View.GONE);
        activity.framePanel.setVisibility(View.GONE);
        activity.opacityPanel.setVisibility(View.GONE);
        activity.frameListPanel.setVisibility(View.VISIBLE);
        // No icon gets a change_ drawable here; all eleven tool icons are reset to their plain
        // drawables.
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
        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(activity.getApplicationContext());
        horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A new FrameAdapter replaces the old one on each click, so the list is rebuilt from
        // frameImages every time.
        FrameAdapter frameAdapter = new FrameAdapter(activity, AppConstants.frameImages);
        // This must be read before setAdapter, because afterwards getAdapter is no longer null. On
        // the first click the adapter is null, so firstShow is true; on every later click it is
        // false.
        boolean firstShow = activity.offlineBgRecycler.getAdapter() == null;
        activity.offlineBgRecycler.setAdapter(frameAdapter);
        // Item taps go to ImageItemClickListener, which sets the chosen frame on selectedFrame.
        // The listener is added on the first show only, so a tap is handled once.
        if (firstShow)
            activity.offlineBgRecycler.addOnItemTouchListener(new RecyclerItemClickListener(activity, activity.offlineBgRecycler, new ImageItemClickListener(this)));
        activity.offlineBgRecycler.setLayoutManager(horizontalLayoutManagaer);

        // Each of these four listeners takes the active sticker out of edit mode and returns
        // false, so the touched view still handles the event.
        activity.frameImgLayout.setOnTouchListener(new OfflineBgFrameTouchListener(this));
        activity.displayImg.setOnTouchListener(new OfflineBgDisplayImageTouchListener(this));
        activity.displayText.setOnTouchListener(new OfflineBgDisplayTextTouchListener(this));
        OldMen_FaceApp_Palladium_EditActivity.selectedFrame.setOnTouchListener(new OfflineBgSelectedFrameTouchListener(this));
    }
}
