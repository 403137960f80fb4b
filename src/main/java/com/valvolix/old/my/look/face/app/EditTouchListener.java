/*
 * On any touch, takes the activity's active sticker, if there is one, out of edit mode, and
 * returns false so the touch still reaches normal handling.
 */
package com.valvolix.old.my.look.face.app;

import android.view.MotionEvent;
import android.view.View;

class EditTouchListener implements View.OnTouchListener {
    final OldMen_FaceApp_Palladium_EditActivity activity;

    EditTouchListener(OldMen_FaceApp_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if(activity.activeSticker != null)
        {
            activity.activeSticker.setInEdit(false);
        }
        return false;
    }
}
