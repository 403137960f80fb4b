/*
 * Installed on frameImgLayout by GoggleClickListener. A touch on the layout takes the active
 * sticker, when one is set, out of edit mode.
 */
package com.valvolix.old.my.look.face.app;

import android.view.MotionEvent;
import android.view.View;

 class GoggleFrameTouchListener implements View.OnTouchListener {

     final GoggleClickListener listener;

    GoggleFrameTouchListener(GoggleClickListener listener) {
        this.listener = listener;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.listener.activity.activeSticker != null) {
            this.listener.activity.activeSticker.setInEdit(false);
        }
        // Returning false leaves the event unconsumed, so the view still handles it.
        return false;
    }
}
