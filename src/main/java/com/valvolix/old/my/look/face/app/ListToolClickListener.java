package com.valvolix.old.my.look.face.app;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.valvolix.old.my.look.face.app.adapter.ItemAdapter;

/**
 * A tool that toggles its own list (or slider) as the face and goggles tools do: every other list
 * is hidden, only its own indicator shows, the highlighted tool icons go back to plain, and a touch
 * on the photo takes the active sticker out of edit mode. The beard, ear and opacity tools.
 */
class ListToolClickListener implements View.OnClickListener {
    final OldMen_FaceApp_Palladium_EditActivity activity;
    final View list;
    final int[] items;
    final View indicator;

    /**
     * items fill the list through an ItemAdapter; null leaves the view as it is (a slider).
     */
    ListToolClickListener(OldMen_FaceApp_Palladium_EditActivity activity, View list, int[] items, View indicator) {
        this.activity = activity;
        this.list = list;
        this.items = items;
        this.indicator = indicator;
    }

    @Override
    public void onClick(View view) {
        OldMen_FaceApp_Palladium_EditActivity a = activity;
        list.setVisibility(list.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        list.startAnimation(AnimationUtils.loadAnimation(a, R.anim.fade_in));
        View[] lists = {a.frameRecycler, a.textStickerRecycler, a.onlineStickerRecycler, OldMen_FaceApp_Palladium_EditActivity.backgroundGrid,
                a.stickerRecycler, a.earRecycler, a.faceRecycler, a.goggleRecycler, a.capRecycler, a.offlineBgRecycler, a.sizeSeekBar, a.offlineButton};
        for (View other : lists)
            if (other != list)
                other.setVisibility(View.GONE);
        View[] indicators = {a.beardToolIndicator, a.earToolIndicator, a.faceToolIndicator, a.goggleToolIndicator, a.capToolIndicator,
                a.offlineBgToolIndicator, a.galleryToolIndicator, a.eraserToolIndicator, a.onlineStickerToolIndicator, a.onlineBgToolIndicator,
                a.textEditorToolIndicator, a.opacityToolIndicator, a.verticalFlipToolIndicator, a.horizontalFlipToolIndicator};
        for (View mark : indicators)
            mark.setVisibility(mark == indicator ? View.VISIBLE : View.GONE);
        a.faceImg.setImageResource(R.drawable.oldmen_faceapp_palladium_face);
        a.gogglesImg.setImageResource(R.drawable.oldmen_faceapp_palladium_goggles);
        a.capImg.setImageResource(R.drawable.oldmen_faceapp_palladium_cap);
        a.galleryImg.setImageResource(R.drawable.oldmen_faceapp_palladium_icon_gallery);
        a.textEditorImg.setImageResource(R.drawable.oldmen_faceapp_palladium_icon_text);
        if (items != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(a.getApplicationContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((RecyclerView) list).setAdapter(new ItemAdapter(a, items));
            ((RecyclerView) list).setLayoutManager(linearLayoutManager);
        }
        a.frameImgLayout.setOnTouchListener(new EditTouchListener(a));
        a.displayImg.setOnTouchListener(new EditTouchListener(a));
        a.displayText.setOnTouchListener(new EditTouchListener(a));
        OldMen_FaceApp_Palladium_EditActivity.selectedFrame.setOnTouchListener(new EditTouchListener(a));
    }
}
