/*
 * Asks for confirmation before a creation is deleted. A tap on the delete icon opens a dialog
 * whose Yes button runs DeleteConfirmListener and whose No button runs CancelDeleteListener; both
 * get this listener so they can reach the adapter and the position.
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;

class CreationDeleteListener implements View.OnClickListener
{
    final int position;
    final CreationAdapter.CreationViewHolder holder;
    final CreationAdapter adapter;

    CreationDeleteListener(CreationAdapter adapter, CreationAdapter.CreationViewHolder holder, int position)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.itemView.getContext());
        builder.setMessage("Sure To Delete This Image?");
        // The dialog is not cancelable, so back or an outside tap won't close it; one of the two
        // buttons must be chosen.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DeleteConfirmListener(this));
        builder.setNegativeButton("No", new CancelDeleteListener(this));
        builder.create().show();
    }
}
