package com.valvolix.old.my.look.face.app.adapter;

import com.valvolix.old.my.look.face.app.OldMen_FaceApp_Palladium_EditActivity;

/**
 * The cap strip: a tapped cap goes on the photo as a sticker, as in ItemAdapter.
 */
public class CapAdapter extends ItemAdapter {

    public CapAdapter(OldMen_FaceApp_Palladium_EditActivity activity, int[] capImages) {
        super(activity, capImages);
    }
}
