/*
 * Shows the images of one category in a horizontal strip. Each bind loads the thumbnail with
 * Picasso, makes sure the category's download folder exists, and marks the download icon by
 * whether a file named after the last segment of the image URL is in that folder. A tap on the
 * thumbnail opens DownloadBackgroundActivity through SubCategoryClickListener.
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.app.Activity;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvolix.old.my.look.face.app.Class.AppConstants;
import com.valvolix.old.my.look.face.app.Class.BackgroundImage;
import com.valvolix.old.my.look.face.app.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder>{

    ArrayList<BackgroundImage> subCategories = new ArrayList<>();
    Activity activity;
    LayoutInflater inflater;
    /**
     * Names the download subfolder checked below and is passed on to the download screen.
     */
    String categoryName;

    public SubCategoryAdapter(Activity activity, ArrayList<BackgroundImage> backSubCategories,String categoryName)
    {
        this.subCategories = backSubCategories;
        this.activity = activity;
        this.categoryName = categoryName;
        inflater =LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }

    @Override
    public void onBindViewHolder(SubCategoryViewHolder holder, int position) {

        Picasso.with(activity).load(subCategories.get(position).getThumbnailUrl()).into(holder.thumbnail);
        // The path is external storage, app name, download folder, then category name. mkdir
        // creates only the final folder, so the else branch runs only when that folder is still
        // missing, for example when a parent level is absent.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+activity.getString(R.string.app_name) +AppConstants.DOWNLOAD_FOLDER+categoryName+"/");
        file.mkdir();
        // Marks the item when its image is already saved in the category's download folder
        if (file.exists())
        {
            // Example: an image URL ending in /bg/sea.jpg gives sea.jpg, the same name that
            // DownloadCallback saves under.
            String fileNameWithImgExtension = subCategories.get(position).getImageUrl().substring(subCategories.get(position).getImageUrl().lastIndexOf('/') + 1);

            File fileWithdownloadedFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+activity.getString(R.string.app_name) +AppConstants.DOWNLOAD_FOLDER+categoryName+"/"+fileNameWithImgExtension);
            // Every branch sets the icon, so a recycled holder never keeps the previous item's
            // state.
            if (fileWithdownloadedFile.exists())
                holder.downloadButton.setImageResource(R.drawable.oldmen_faceapp_palladium_ic_downloaded);
            else
                holder.downloadButton.setImageResource(R.drawable.oldmen_faceapp_palladium_ic_not_download);

        }
        else
            holder.downloadButton.setImageResource(R.drawable.oldmen_faceapp_palladium_ic_not_download);


        // The listener keeps this bind's position to look up the image URL when tapped.
        holder.thumbnail.setOnClickListener(new SubCategoryClickListener(this,position));
    }


    @Override
    public SubCategoryViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = inflater.inflate(R.layout.oldmen_faceapp_palladium_adapter_sub_category,parent,false);
        return new SubCategoryViewHolder(view);
    }




    public  class SubCategoryViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        ImageView downloadButton;

        public SubCategoryViewHolder(View itemView) {
            super(itemView);

            thumbnail = (ImageView)itemView.findViewById(R.id.sub_category_img);
            downloadButton = (ImageView)itemView.findViewById(R.id.btn_download);
        }
    }
}
