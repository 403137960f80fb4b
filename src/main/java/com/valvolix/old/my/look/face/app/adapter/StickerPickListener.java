/*
 * Handles a tap inside a sticker-picker dialog. It builds the chosen sticker's full path from the
 * folder and the names list, opens the edit activity with that path under the "sticker" extra, and
 * then dismisses the dialog. Long clicks are ignored.
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.valvolix.old.my.look.face.app.Class.RecyclerItemClickListener;
import com.valvolix.old.my.look.face.app.OldMen_FaceApp_Palladium_EditActivity;

import java.io.File;
import java.util.ArrayList;

class StickerPickListener implements RecyclerItemClickListener.OnStickerClickListener {
    final Dialog dialog;
    final File folder;
    final ArrayList names;
    final StickerPackAdapter owner;

    StickerPickListener(StickerPackAdapter adapter, File file, ArrayList arrayList, Dialog dialog) {
        owner = adapter;
        folder = file;
        names = arrayList;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, int i) {
        Intent intent=new Intent(owner.activity, OldMen_FaceApp_Palladium_EditActivity.class);
        // names is a raw list, so the entry's toString is what gets appended. i must be a valid
        // index into that list.
        intent.putExtra("sticker",folder.getAbsolutePath()+"/"+names.get(i));
        owner.activity.startActivity(intent);
        dialog.dismiss();
    }

    @Override
    public void onItemLongClick(View view, int i) {
    }
}
