/*
 * Reads a list of background images and a category name from the starting intent. The name becomes
 * the toolbar title, and a grid is filled through MoreCategoryAdapter. The back button simply
 * finishes the screen. A tapped cell starts DownloadBackgroundActivity with that image's URL and
 * the same category name.
 */
package com.valvolix.old.my.look.face.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvolix.old.my.look.face.app.Class.BackgroundImage;
import com.valvolix.old.my.look.face.app.adapter.MoreCategoryAdapter;

import java.util.ArrayList;

/**
 * Every image of one background category ("Seemore" list, "categoryName" title) in a grid; a tap
 * opens the download screen for that image, as the category strip does.
 */
public class SeeMoreActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    ArrayList<BackgroundImage> images;
    String categoryName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oldmen_faceapp_palladium_activity_see_more);
        // The caller must put a serializable ArrayList of BackgroundImage under "Seemore". The
        // cast is unchecked, so a list of another type fails only when an element is read.
        images = (ArrayList<BackgroundImage>) getIntent().getSerializableExtra("Seemore");
        categoryName = getIntent().getStringExtra("categoryName");
        TextView titleText = (TextView) findViewById(R.id.toolbar_txt);
        titleText.setText(categoryName);
        // The size is given in raw pixels because getDimension already returns the dimen converted
        // to pixels; a scaled unit here would convert it a second time.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));
        ((LinearLayout) findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        GridView gridView = (GridView) findViewById(R.id.grid);
        gridView.setOnItemClickListener(this);
        gridView.setAdapter(new MoreCategoryAdapter(this, images, categoryName));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, DownloadBackgroundActivity.class);
        // The position indexes images directly. This matches the tapped cell because the same list
        // was handed to the grid's adapter.
        intent.putExtra("image", images.get(position).getImageUrl());
        intent.putExtra("name", categoryName);
        startActivity(intent);
    }
}
