/*
 * Touch handler that FaceClickListener sets on frameImgLayout: when a sticker is active it calls
 * setInEdit(false) on it, and it returns false so the event is not consumed.
 */
package com.valvolix.old.my.look.face.app;

import android.view.MotionEvent;
import android.view.View;

class FaceFrameTouchListener implements View.OnTouchListener {
    final FaceClickListener listener;

    FaceFrameTouchListener(FaceClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (listener.activity.activeSticker != null) {
            listener.activity.activeSticker.setInEdit(false);
        }
        return false;
    }
}
