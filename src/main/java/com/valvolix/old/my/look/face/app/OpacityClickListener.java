package com.valvolix.old.my.look.face.app;

/**
 * The opacity tool: toggles the opacity slider (sizeSeekBar) and marks its tool.
 */
class OpacityClickListener extends ListToolClickListener {

    OpacityClickListener(OldMen_FaceApp_Palladium_EditActivity activity) {
        super(activity, activity.sizeSeekBar, null, activity.opacityToolIndicator);
    }
}
