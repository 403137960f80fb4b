package com.valvolix.old.my.look.face.app;

import android.view.MotionEvent;
import android.view.View;

/**
 * Any touch ends edit mode on the active sticker, if one exists. The event is not consumed.
 */
class EditOverlayTouchListenerThree implements View.OnTouchListener {
    final EditToolbarClickListener overlay;

    EditOverlayTouchListenerThree(EditToolbarClickListener overlay) {
        this.overlay = overlay;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (overlay.activity.activeSticker != null) {
            overlay.activity.activeSticker.setInEdit(false);
        }
        return false;
    }
}
