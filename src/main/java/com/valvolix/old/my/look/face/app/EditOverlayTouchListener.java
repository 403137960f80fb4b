package com.valvolix.old.my.look.face.app;

import android.view.MotionEvent;
import android.view.View;

/**
 * Any touch takes the active sticker, if there is one, out of edit mode.
 */
class EditOverlayTouchListener implements View.OnTouchListener {
    final EditToolbarClickListener overlay;

    EditOverlayTouchListener(EditToolbarClickListener overlay) {
        this.overlay = overlay;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (overlay.activity.activeSticker != null) {
            overlay.activity.activeSticker.setInEdit(false);
        }
        // Returning false leaves the event unconsumed, so the view still handles it.
        return false;
    }
}
