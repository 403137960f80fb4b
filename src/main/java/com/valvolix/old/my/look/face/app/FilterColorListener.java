package com.valvolix.old.my.look.face.app;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * AmbilWarna answer: OK makes the chosen colour the pixel tint; cancel keeps the old one.
 */
class FilterColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final OldMen_FaceApp_Palladium_FilterActivity activity;

    FilterColorListener(OldMen_FaceApp_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        activity.pixelColor = color;
        activity.applyPixelColor();
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
