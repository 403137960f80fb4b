/*
 * On a click, hides the frame, sticker and text-sticker lists and the opacity slider, then either
 * reloads the background categories into the shared backgroundGrid or, when isNetworkConnected
 * reports no connection, shows offlineButton in place of the grid.
 */
package com.valvolix.old.my.look.face.app;

import android.view.View;

import com.valvolix.old.my.look.face.app.adapter.CategoryAdapter;
import com.valvolix.old.my.look.face.app.listener.NoOpTouchListener;

class OnlineBgReloadListener implements View.OnClickListener {
    final OldMen_FaceApp_Palladium_EditActivity activity;

    OnlineBgReloadListener(OldMen_FaceApp_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.frameRecycler.setVisibility(View.GONE);
        activity.stickerRecycler.setVisibility(View.GONE);
        activity.textStickerRecycler.setVisibility(View.GONE);
        activity.sizeSeekBar.setVisibility(View.GONE);
        // displayImg's touch listener is replaced with a NoOpTouchListener before either branch
        // runs.
        activity.displayImg.setOnTouchListener(new NoOpTouchListener());
        // Order: clear the list, bind a new adapter to it, then start CategoryLoadTask.
        if (activity.isNetworkConnected()) {
            activity.offlineButton.setVisibility(View.GONE);
            OldMen_FaceApp_Palladium_EditActivity.backgroundGrid.setVisibility(View.VISIBLE);
            activity.stickerCategories.clear();
            // CategoryAdapter stores the list it gets in its static categories, so the adapter
            // reads stickerCategories itself and sees later additions to it.
            activity.categoryAdapter = new CategoryAdapter(activity, activity.stickerCategories);
            OldMen_FaceApp_Palladium_EditActivity.backgroundGrid.setAdapter(activity.categoryAdapter);
            activity.new CategoryLoadTask().execute();
        } else {
            // Offline, backgroundGrid is hidden but keeps whatever adapter it had.
            activity.offlineButton.setVisibility(View.VISIBLE);
            OldMen_FaceApp_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        }
    }
}
