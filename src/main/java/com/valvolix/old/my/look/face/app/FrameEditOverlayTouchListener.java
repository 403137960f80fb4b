package com.valvolix.old.my.look.face.app;

import android.view.MotionEvent;
import android.view.View;

/**
 * Any touch on a frame-panel preview view ends sticker edit mode. Returning false leaves the event
 * unconsumed.
 */
class FrameEditOverlayTouchListener implements View.OnTouchListener {
    final ShowFrameListPanelListener activityHolder;

    FrameEditOverlayTouchListener(ShowFrameListPanelListener activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (activityHolder.activity.activeSticker != null) activityHolder.activity.activeSticker.setInEdit(false);
        return false;
    }
}
