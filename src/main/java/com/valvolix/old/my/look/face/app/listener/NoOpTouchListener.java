package com.valvolix.old.my.look.face.app.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * Takes no part in a touch: returns false so the event goes on to the views behind.
 */
public class NoOpTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
