/*
 * Installed on displayImg by OfflineBgClickListener. A touch on the photo takes the active
 * sticker, when one is set, out of edit mode.
 */
package com.valvolix.old.my.look.face.app;

import android.view.MotionEvent;
import android.view.View;

class OfflineBgDisplayImageTouchListener implements View.OnTouchListener {
    final OfflineBgClickListener listener;

    OfflineBgDisplayImageTouchListener(OfflineBgClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (listener.activity.activeSticker != null) {
            listener.activity.activeSticker.setInEdit(false);
        }
        // Returning false leaves the event unconsumed, so displayImg still handles it.
        return false;
    }
}
