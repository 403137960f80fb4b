package com.valvolix.old.my.look.face.app;

import com.valvolix.old.my.look.face.app.Class.AppConstants;

/**
 * The ear tool: toggles the ear list and marks the second tool.
 */
class EarClickListener extends ListToolClickListener {

    EarClickListener(OldMen_FaceApp_Palladium_EditActivity activity) {
        super(activity, activity.earRecycler, AppConstants.earItems, activity.earToolIndicator);
    }
}
