/*
 * Re-runs the preview's image handling on its current image when the attached view is clicked,
 * passing the preview's own currentImage field back to its handleImage method.
 */
package com.valvolix.old.my.look.face.app;

import android.view.View;

 class PreviewButtonClickListener implements View.OnClickListener {

     final OldMen_FaceApp_Palladium_Creation_Preview preview;

    PreviewButtonClickListener(OldMen_FaceApp_Palladium_Creation_Preview preview) {
        this.preview = preview;
    }

    public void onClick(View view) {
        this.preview.handleImage(this.preview.currentImage);
    }
}
