/*
 * Starts the download of one background image. A tap shows a spinner dialog stored on the adapter,
 * then Picasso loads the full image URL into a DownloadCallback, which saves the image under
 * fileName and dismisses that dialog.
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.app.ProgressDialog;
import android.view.View;

import com.squareup.picasso.Picasso;

class DownloadClickListener implements View.OnClickListener
{
    int position;
    String fileName;
    final SubCategoryDownloadAdapter adapter;
    DownloadClickListener(SubCategoryDownloadAdapter adapter, int position,String fileName)
    {
        this.adapter = adapter;
        this.position = position;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View view)
    {
        // Kept on the adapter rather than in a local variable, because DownloadCallback reaches it
        // through this listener's adapter to dismiss it.
        adapter.progressDialog = new ProgressDialog(adapter.activity);
        adapter.progressDialog.setMessage("Loading...");
        adapter.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        adapter.progressDialog.show();
        adapter.progressDialog.setCancelable(true);
        Picasso.with(adapter.activity).load(adapter.subCategories.get(position).getImageUrl()).into(new DownloadCallback(this));
    }
}
