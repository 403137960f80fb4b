package com.valvolix.old.my.look.face.app;

import android.view.View;

/**
 * Takes the filter, the overlay and the pixel pattern off the picture and closes the lists.
 */
class FilterClearEffectClickListener implements View.OnClickListener {
    final OldMen_FaceApp_Palladium_FilterActivity activity;

    FilterClearEffectClickListener(OldMen_FaceApp_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.filterImage.clearColorFilter();
        activity.overlayImage.setImageDrawable(null);
        activity.pixelImage.setImageDrawable(null);
        activity.showPanel();
    }
}
