package com.valvolix.old.my.look.face.app;

import android.view.MotionEvent;
import android.view.View;

/**
 * Any touch on the selected frame ends sticker edit mode. Returning false leaves the event
 * unconsumed.
 */
class FrameEditOverlayTouchListenerFour implements View.OnTouchListener {
    final ShowFrameListPanelListener activityHolder;

    FrameEditOverlayTouchListenerFour(ShowFrameListPanelListener activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (activityHolder.activity.activeSticker != null) {
            activityHolder.activity.activeSticker.setInEdit(false);
        }
        return false;
    }
}
