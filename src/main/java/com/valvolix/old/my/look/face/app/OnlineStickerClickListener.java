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
        activity.hideToolViews();
        activity.onlineStickerToolIndicator.setVisibility(View.VISIBLE);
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
