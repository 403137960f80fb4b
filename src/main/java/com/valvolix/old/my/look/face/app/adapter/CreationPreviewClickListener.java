/*
 * Opens the preview screen for the tapped creation, with its full path in the "path" extra. It
 * then finishes the activity that owns the adapter, so the creation list closes behind the
 * preview.
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.content.Intent;
import android.view.View;

import com.valvolix.old.my.look.face.app.OldMen_FaceApp_Palladium_Creation_Preview;

class CreationPreviewClickListener implements View.OnClickListener
{
    final int position;
    final CreationAdapter.CreationViewHolder holder;
    final CreationAdapter adapter;

    CreationPreviewClickListener(CreationAdapter adapter, CreationAdapter.CreationViewHolder holder, int position)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(holder.itemView.getContext(), OldMen_FaceApp_Palladium_Creation_Preview.class);
        // Uses the same path form that onBindViewHolder decodes: folderPath, a slash, then the
        // file name.
        intent.putExtra("path", adapter.folderPath + "/" + adapter.paths.get(this.position));
        holder.itemView.getContext().startActivity(intent);
        adapter.activity.finish();
    }
}
