/*
 * Lists background categories: each row shows a category's name above a horizontal strip of its
 * subcategories, served by a SubCategoryDownloadAdapter that also gets the category name. The list
 * is kept in a static field that each constructor call replaces, so every instance reads the list
 * passed last.
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvolix.old.my.look.face.app.Class.BackgroundCategory;
import com.valvolix.old.my.look.face.app.R;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {

    /**
     * Static, so assigning it through this in the constructor changes it for all instances.
     */
    public static ArrayList<BackgroundCategory> categories = new ArrayList<>();


    /**
     * Overwritten on each getView call, so after drawing they hold the views of the last row
     * drawn.
     */
    private TextView categoryNameView;
    private ImageView showMoreView;
    RecyclerView subCategoryRecycler;
    SubCategoryDownloadAdapter subCategoryAdapter;

    Activity activity;
    LayoutInflater inflater;

    public CategoryAdapter(android.support.v4.app.FragmentActivity activity, ArrayList<BackgroundCategory> categories)
    {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.categories = categories;

    }

    @Override
    public int getCount() {
        return categories.size();
    }

    /**
     * Rows are addressed only by position into categories; getItem and getItemId give no per-row
     * data.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The passed convertView is ignored and a new row is inflated on each call; parent is
        // given for layout params but the row is not attached to it.
        convertView = inflater.inflate(R.layout.oldmen_faceapp_palladium_adapter_category_list,parent,false);

        categoryNameView = (TextView) convertView.findViewById(R.id.category_name);
        showMoreView = (ImageView) convertView.findViewById(R.id.show_more);
        subCategoryRecycler = (RecyclerView) convertView.findViewById(R.id.sub_category_recycler);
        categoryNameView.setText(categories.get(position).getName());
        // The show-more arrow is hidden in every row.
        showMoreView.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        // Each row gets its own adapter over its category's subcategories, with the category name
        // passed along.
        subCategoryAdapter = new SubCategoryDownloadAdapter(activity,categories.get(position).getSubCategories(),categories.get(position).getName());
        subCategoryRecycler.setAdapter(subCategoryAdapter);
        subCategoryRecycler.setLayoutManager(layoutManager);
        return convertView;
    }


}
