package com.valvolix.old.my.look.face.app.adapter;

import com.valvolix.old.my.look.face.app.OldMen_FaceApp_Palladium_EditActivity;

/**
 * The frame strip. A tap adds no sticker: the list's RecyclerItemClickListener sets the frame.
 */
public class FrameAdapter extends ItemAdapter {

    public FrameAdapter(OldMen_FaceApp_Palladium_EditActivity activity, int[] frameImages) {
        super(activity, frameImages);
    }

    @Override
    void onItemClick(int position) {
    }
}
