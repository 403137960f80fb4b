package com.valvolix.old.my.look.face.app;

import android.view.View;
import android.widget.SeekBar;

/**
 * The opacity slider: sets the alpha of the active sticker, or of the photo when no sticker is
 * placed, as progress over max (full at the right end).
 */
class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final OldMen_FaceApp_Palladium_EditActivity activity;

    SizeSeekBarListener(OldMen_FaceApp_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        View target = activity.activeSticker != null ? activity.activeSticker : activity.displayImg;
        target.setAlpha(progress / (float) seekBar.getMax());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
