/*
 * Dialog button handler that takes no action of its own when clicked; it neither finishes nor
 * changes the edit screen.
 */
package com.valvolix.old.my.look.face.app;

import android.content.DialogInterface;

 class ExitCancelClickListener implements DialogInterface.OnClickListener {

    final OldMen_FaceApp_Palladium_EditActivity activity;

    ExitCancelClickListener(OldMen_FaceApp_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    /**
     * Both arguments are ignored, so this button behaves the same whatever its index.
     */
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
