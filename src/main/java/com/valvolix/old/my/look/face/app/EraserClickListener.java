package com.valvolix.old.my.look.face.app;

import android.graphics.Bitmap;
import android.view.View;

/**
 * The eraser tool. Opening it hides every list and panel, shows the eraser (canvas and brush, the
 * undo, redo and slider bar) and loads a copy of the current photo as sourceBitmap into a fresh
 * canvas with an empty history. Leaving it (a second tap) makes the erased layer, cut to its
 * visible part, the photo; a layer erased to nothing leaves the photo as it was.
 */
class EraserClickListener implements View.OnClickListener {
    final OldMen_FaceApp_Palladium_EditActivity activity;

    EraserClickListener(OldMen_FaceApp_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.topLayout.isShown()) {
            Bitmap erased = activity.cropTransparent(activity.drawLayer);
            if (erased != null)
                OldMen_FaceApp_Palladium_EditActivity.currentBitmap = erased;
            activity.displayImg.setImageBitmap(OldMen_FaceApp_Palladium_EditActivity.currentBitmap);
            for (View v : new View[]{activity.eraserPanel, activity.topLayout, activity.bottomLayout, activity.eraserToolIndicator})
                v.setVisibility(View.GONE);
            return;
        }
        activity.hideToolViews();
        for (View v : new View[]{activity.eraserPanel, activity.topLayout, activity.bottomLayout, activity.eraserToolIndicator})
            v.setVisibility(View.VISIBLE);
        // a mutable copy, so strokes baked into an unscaled base layer never reach the photo itself
        activity.sourceBitmap = OldMen_FaceApp_Palladium_EditActivity.currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        activity.setupSliders();
        activity.resetCanvas();
        activity.setBrushPosition(activity.canvasWidth / 2f, activity.canvasHeight / 2f);
    }
}
