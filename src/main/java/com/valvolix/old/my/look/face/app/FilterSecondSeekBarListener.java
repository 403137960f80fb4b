/*
 * Maps the second slider's progress to the pixel pattern layer's alpha as the slider moves; the
 * start and stop callbacks do nothing.
 */
package com.valvolix.old.my.look.face.app;

import android.widget.SeekBar;

/**
 * Sets the opacity of the pixel pattern layer from 0 to 100 percent.
 */
class FilterSecondSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final OldMen_FaceApp_Palladium_FilterActivity activity;

    FilterSecondSeekBarListener(OldMen_FaceApp_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Dividing by 100 maps progress 0..100 to alpha 0.0..1.0, so 40 gives 0.4; the bar's
        // maximum is expected to be 100.
        activity.pixelImage.setAlpha(progress / 100f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
