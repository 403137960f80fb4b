/*
 * Runs when Yes is pressed in the delete dialog. It has the adapter delete the row at the owner's
 * position, which removes both the file and the list entry, then shows a short toast.
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener
{
    final CreationDeleteListener owner;
    DeleteConfirmListener(CreationDeleteListener owner)
    {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        CreationAdapter adapter = this.owner.adapter;
        adapter.deleteItem(this.owner.position);
        File file = new File(adapter.currentBitmap+"");
        file.delete();
        Toast.makeText(this.owner.adapter.activity, "Delete", Toast.LENGTH_SHORT).show();
    }
}
