/*
 * Installed on frameImgLayout by OfflineBgClickListener. A touch on the layout takes the active
 * sticker, when one is set, out of edit mode.
 */
package com.valvolix.old.my.look.face.app;

import android.view.MotionEvent;
import android.view.View;

class OfflineBgFrameTouchListener implements View.OnTouchListener {
    final OfflineBgClickListener listener;

    OfflineBgFrameTouchListener(OfflineBgClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (listener.activity.activeSticker != null) listener.activity.activeSticker.setInEdit(false);
        // Returning false leaves the event unconsumed, so the layout still handles it.
        return false;
    }
}
