package com.valvolix.old.my.look.face.app;

import android.content.DialogInterface;

/**
 * "Yes" of the edit screen's exit dialog: leaves the edit screen.
 */
class ExitConfirmClickListener implements DialogInterface.OnClickListener {
    final OldMen_FaceApp_Palladium_EditActivity activity;

    ExitConfirmClickListener(OldMen_FaceApp_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.finish();
    }
}
