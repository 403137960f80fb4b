/*
 * Opens the my-creation list from the preview screen and finishes the preview. Going back from the
 * list then does not return to this preview.
 */
package com.valvolix.old.my.look.face.app;

import android.content.Intent;
import android.view.View;

 class PreviewOpenMyCreationListener implements View.OnClickListener {

     final OldMen_FaceApp_Palladium_Creation_Preview preview;

    PreviewOpenMyCreationListener(OldMen_FaceApp_Palladium_Creation_Preview preview) {
        this.preview = preview;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.preview, OldMen_FaceApp_Palladium_MyCreationActivity.class);
        this.preview.startActivity(intent);
        this.preview.finish();
    }
}
