/*
 * Handles the No button of the delete dialog built by CreationDeleteListener; it takes no action,
 * so the image and the list stay as they are.
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.content.DialogInterface;

class CancelDeleteListener implements android.content.DialogInterface.OnClickListener
{
    CancelDeleteListener(CreationDeleteListener creationDeleteListener)
    {
        owner = creationDeleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }

    final CreationDeleteListener owner;
}
