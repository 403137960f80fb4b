/*
 * Shows the images of one category for download. Each bind derives the file name from the image
 * URL, loads the thumbnail, and sets the download icon by whether that file is already in the
 * category's download folder. A tap on a thumbnail goes to DownloadClickListener with the same
 * file name, so the file that DownloadCallback saves is the one this check finds on the next bind.
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.valvolix.old.my.look.face.app.Class.AppConstants;
import com.valvolix.old.my.look.face.app.Class.BackgroundImage;
import com.valvolix.old.my.look.face.app.R;

import java.io.File;
import java.util.ArrayList;

public class SubCategoryDownloadAdapter extends RecyclerView.Adapter<SubCategoryDownloadAdapter.SubCategoryDownloadViewHolder>{

    ArrayList<BackgroundImage> subCategories = new ArrayList<>();
    Activity activity;
    LayoutInflater inflater;
    String categoryName;

    /**
     * DownloadClickListener creates a new dialog on each tap and DownloadCallback dismisses it;
     * the field holds only the most recent dialog.
     */
    ProgressDialog progressDialog;

    public SubCategoryDownloadAdapter(Activity activity, ArrayList<BackgroundImage> backSubCategories,String categName)
    {
        this.subCategories = backSubCategories;
        this.activity = activity;
        this.categoryName = categName;
        inflater =LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }

    @Override
    public void onBindViewHolder(SubCategoryDownloadViewHolder holder, int position) {
        // Text after the last slash of the image URL, so a URL ending in /bg/sea.jpg gives
        // sea.jpg; with no slash, the whole URL is kept.
        String fileName = subCategories.get(position).getImageUrl().substring(subCategories.get(position).getImageUrl().lastIndexOf('/') + 1);
        Picasso.with(activity).load(subCategories.get(position).getThumbnailUrl()).into(holder.thumbnail);


        // Unlike SubCategoryAdapter, no folder is created here, so before the first download the
        // icon shows not downloaded.
        File fil = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+activity.getString(R.string.app_name) +AppConstants.DOWNLOAD_FOLDER+categoryName+"/");

        if (fil.exists())
        {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + activity.getString(R.string.app_name) + AppConstants.DOWNLOAD_FOLDER + categoryName + "/" + fileName);
            // Every branch sets the icon, so a recycled holder shows the state of its new item.
            if (file.exists())
                holder.downloadButton.setImageResource(R.drawable.oldmen_faceapp_palladium_ic_downloaded);
            else
                holder.downloadButton.setImageResource(R.drawable.oldmen_faceapp_palladium_ic_not_download);
        }
        else
            holder.downloadButton.setImageResource(R.drawable.oldmen_faceapp_palladium_ic_not_download);


        // Passes the file name derived above, so the save uses the exact name this bind checks.
        holder.thumbnail.setOnClickListener(new DownloadClickListener(this,position,fileName));
    }




    @Override
    public SubCategoryDownloadViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = inflater.inflate(R.layout.oldmen_faceapp_palladium_adapter_sub_category,parent,false);
        return new SubCategoryDownloadViewHolder(view);
    }




    public  class SubCategoryDownloadViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        ImageView downloadButton;

        public SubCategoryDownloadViewHolder(View itemView) {
            super(itemView);

            thumbnail = (ImageView)itemView.findViewById(R.id.sub_category_img);
            downloadButton = (ImageView)itemView.findViewById(R.id.btn_download);
        }
    }
}
