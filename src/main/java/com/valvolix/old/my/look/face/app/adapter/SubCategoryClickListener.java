/*
 * Opens DownloadBackgroundActivity for the tapped image, passing its full image URL under "image"
 * and the category name under "name"; the position was fixed when the row was bound.
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.content.Intent;
import android.view.View;

import com.valvolix.old.my.look.face.app.DownloadBackgroundActivity;

class SubCategoryClickListener implements View.OnClickListener
{
    int position;
    SubCategoryAdapter adapter;

    SubCategoryClickListener(SubCategoryAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, DownloadBackgroundActivity.class);
        intent.putExtra("image", adapter.subCategories.get(this.position).getImageUrl());
        intent.putExtra("name", adapter.categoryName);
        adapter.activity.startActivity(intent);
    }
}
