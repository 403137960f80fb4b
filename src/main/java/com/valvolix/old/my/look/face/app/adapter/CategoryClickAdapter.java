/*
 * Fills a list with one row per background category. Each row shows the category name, a
 * horizontal strip of that category's images through its own SubCategoryAdapter, and a show-more
 * icon that opens the full category through CategoryItemClickListener. Rows read from the
 * categories list passed in at construction.
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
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

public class CategoryClickAdapter extends  BaseAdapter{

    /**
     * Static, so every instance and every CategoryItemClickListener read the same list; each
     * constructor call replaces it with the list passed in.
     */
    public static ArrayList<BackgroundCategory> categories = new ArrayList<>();


    /**
     * These view fields hold only the views of the row that getView built most recently.
     */
    TextView categoryNameView;
    ImageView showMoreView;
    RecyclerView subCategoryRecycler;
    SubCategoryAdapter subCategoryAdapter;
    Activity activity;
    LayoutInflater inflater;

    public CategoryClickAdapter(FragmentActivity activity, ArrayList<BackgroundCategory> categories)
    {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.categories = categories;


    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so each row gets a
        // new SubCategoryAdapter and layout manager.
        convertView = inflater.inflate(R.layout.oldmen_faceapp_palladium_adapter_category_list,parent,false);

        categoryNameView = (TextView) convertView.findViewById(R.id.category_name);
        showMoreView = (ImageView) convertView.findViewById(R.id.show_more);
        subCategoryRecycler = (RecyclerView) convertView.findViewById(R.id.sub_category_recycler);
        categoryNameView.setText(categories.get(position).getName());
        // The listener keeps the row position so it can look the category up again when tapped.
        showMoreView.setOnClickListener(new CategoryItemClickListener(this,position));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false);
        subCategoryAdapter = new SubCategoryAdapter(activity,categories.get(position).getSubCategories(),categories.get(position).getName());
        subCategoryRecycler.setLayoutManager(layoutManager);
        subCategoryRecycler.setAdapter(subCategoryAdapter);


        return convertView;
    }


}
