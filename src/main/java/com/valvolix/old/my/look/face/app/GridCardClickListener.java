package com.valvolix.old.my.look.face.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class GridCardClickListener implements View.OnClickListener {

     final OldMen_FaceApp_Palladium_StartActivity.GridAdapter adapter;

    GridCardClickListener(OldMen_FaceApp_Palladium_StartActivity.GridAdapter gridAdapter) {
        this.adapter = gridAdapter;
    }

    /**
     * The card's tag is the promoted app's package name; its store page opens.
     */
    public void onClick(View view) {
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + view.getTag())));
    }
}
