/*
 * Passes each click on the view it is attached to straight to undo on the edit activity it was
 * built with.
 */
package com.valvolix.old.my.look.face.app;

import android.view.View;

/**
 * The eraser's undo button.
 */
class UndoClickListener implements View.OnClickListener {
    final OldMen_FaceApp_Palladium_EditActivity activity;

    UndoClickListener(OldMen_FaceApp_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.undo();
    }
}
