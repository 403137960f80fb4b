package com.valvolix.old.my.look.face.app;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valvolix.old.my.look.face.app.adapter.StickerAdapter;

/**
 * The online sticker tool: toggles onlineStickerRecycler, hiding every other list and panel. On
 * opening, the list shows the server's sticker packs (zipStickers, emptied by StickerClearTask and
 * filled by StickerTask).
 */
class OnlineStickerClickListener implements View.OnClickListener {
    final OldMen_FaceApp_Palladium_EditActivity activity;

    OnlineStickerClickListener(OldMen_FaceApp_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean open = activity.onlineStickerRecycler.getVisibility() == View.GONE;
        View[] hidden = {activity.frameRecycler, activity.textStickerRecycler, activity.onlineStickerRecycler,
                OldMen_FaceApp_Palladium_EditActivity.backgroundGrid, activity.stickerRecycler, activity.earRecycler,
                activity.faceRecycler, activity.goggleRecycler, activity.capRecycler, activity.offlineBgRecycler,
                activity.sizeSeekBar, activity.offlineButton, activity.brushPanel, activity.strokePanel, activity.colorPanel,
                activity.eraserPanel, activity.sliderPanel, activity.textPanel, activity.fontPanel, activity.gridPanel,
                activity.filterPanel, activity.galleryPanel, activity.stickerPanel, activity.framePanel, activity.opacityPanel,
                activity.frameListPanel, activity.firstToolIndicator, activity.secondToolIndicator, activity.faceToolIndicator,
                activity.goggleToolIndicator, activity.fifthToolIndicator, activity.sixthToolIndicator,
                activity.seventhToolIndicator, activity.eighthToolIndicator, activity.tenthToolIndicator,
                activity.eleventhToolIndicator, activity.twelfthToolIndicator, activity.thirteenthToolIndicator,
                activity.fourteenthToolIndicator};
        for (View v : hidden)
            v.setVisibility(View.GONE);
        activity.ninthToolIndicator.setVisibility(View.VISIBLE);
        if (!open)
            return;
        activity.onlineStickerRecycler.setVisibility(View.VISIBLE);
        activity.zipStickerAdapter = new StickerAdapter(activity, activity.zipStickers);
        activity.onlineStickerRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.onlineStickerRecycler.setAdapter(activity.zipStickerAdapter);
        activity.new StickerClearTask().execute();
        activity.new StickerTask().execute();
    }
}
