/*
 * Opens SeeMoreActivity for the tapped category, passing its image list under "Seemore" and its
 * name under "categoryName".
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.content.Intent;
import android.view.View;

import com.valvolix.old.my.look.face.app.SeeMoreActivity;

class CategoryItemClickListener implements View.OnClickListener
{
    final int position;
    final CategoryClickAdapter adapter;

    CategoryItemClickListener(CategoryClickAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position=position;
    }

    @Override
    public void onClick(View view)
    {
        // The position was fixed when the row was built; at click time it indexes the adapter's
        // shared static categories list.
        Intent seemore=new Intent(adapter.activity, SeeMoreActivity.class);
        seemore.putExtra("Seemore",adapter.categories.get(this.position).getSubCategories());
        seemore.putExtra("categoryName",adapter.categories.get(this.position).getName());
        adapter.activity.startActivity(seemore);
    }
}
