package com.valvolix.old.my.look.face.app;

import android.content.DialogInterface;

 class ExitCancelClickListener implements DialogInterface.OnClickListener {

    final OldMen_FaceApp_Palladium_EditActivity activity;

    ExitCancelClickListener(OldMen_FaceApp_Palladium_EditActivity OldMen_FaceApp_Palladium_EditActivity) {
        this.activity = OldMen_FaceApp_Palladium_EditActivity;
    }

    /**
     * Does nothing with the pressed button; the dialog's own default handling still applies.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
