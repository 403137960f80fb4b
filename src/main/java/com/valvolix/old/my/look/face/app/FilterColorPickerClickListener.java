package com.valvolix.old.my.look.face.app;

import android.view.View;

/**
 * Opens the AmbilWarna colour picker for the pixel tint, without an alpha slider.
 */
class FilterColorPickerClickListener implements View.OnClickListener {
    final OldMen_FaceApp_Palladium_FilterActivity activity;

    FilterColorPickerClickListener(OldMen_FaceApp_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openColorPicker(false);
    }
}
