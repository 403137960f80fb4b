package com.valvolix.old.my.look.face.app;

import android.view.MotionEvent;
import android.view.View;

/**
 * Any touch ends edit mode on the active sticker, if one exists. Returning false lets the view
 * handle it too.
 */
class FrameEditOverlayTouchListenerThree implements View.OnTouchListener {
    final ShowFrameListPanelListener activityHolder;

    FrameEditOverlayTouchListenerThree(ShowFrameListPanelListener activityHolder) {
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
