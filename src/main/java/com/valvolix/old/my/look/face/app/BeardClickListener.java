package com.valvolix.old.my.look.face.app;

import com.valvolix.old.my.look.face.app.Class.AppConstants;

/**
 * The beard tool: toggles the beard list (stickerRecycler) and marks the first tool.
 */
class BeardClickListener extends ListToolClickListener {

    BeardClickListener(OldMen_FaceApp_Palladium_EditActivity activity) {
        super(activity, activity.stickerRecycler, AppConstants.beardItems, activity.beardToolIndicator);
    }
}
