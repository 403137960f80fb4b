/*
 * Fills a list with the images of one category. Each row loads its thumbnail with Picasso and sets
 * the download icon by whether the full image already exists in the category's download folder,
 * named after the last part of its URL.
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valvolix.old.my.look.face.app.Class.AppConstants;
import com.valvolix.old.my.look.face.app.Class.BackgroundImage;
import com.valvolix.old.my.look.face.app.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class MoreCategoryAdapter extends BaseAdapter {

    ArrayList<BackgroundImage> items ;
    Context context;
    LayoutInflater inflater;
    /**
     * Category folder name, appended to the download folder path.
     */
    String folderName;

    public MoreCategoryAdapter(Context context, ArrayList<BackgroundImage> more, String folderName) {
        this.context = context;
        this.items = more;
        this.folderName = folderName;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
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
        // Inflated fresh on every call, with no parent; convertView is never reused.
        convertView = inflater.inflate(R.layout.oldmen_faceapp_palladium_more_category_list, null);
        ImageView thumbnail = (ImageView) convertView.findViewById(R.id.sub_category_img);
        ImageView downloadButton = (ImageView) convertView.findViewById(R.id.btn_download);

        // The category folder is checked first; the file check runs only when that folder exists.
        File fil = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.app_name) + AppConstants.DOWNLOAD_FOLDER + folderName + "/");

        if (fil.exists()) {
            // The file name is the URL text after the last slash, so a URL ending in /bg/sea.jpg
            // gives sea.jpg. With no slash, lastIndexOf gives -1, so the whole URL is used.
            String fileName = items.get(position).getImageUrl().substring(items.get(position).getImageUrl().lastIndexOf('/') + 1);

            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.app_name) + AppConstants.DOWNLOAD_FOLDER + folderName + "/" + fileName);

            // If the folder exists but the file does not, no icon is set here and the layout's own
            // image stays.
            if (file.exists())
                downloadButton.setImageResource(R.drawable.oldmen_faceapp_palladium_ic_downloaded);
        } else
            downloadButton.setImageResource(R.drawable.oldmen_faceapp_palladium_ic_not_download);


        Picasso.with(context).load(items.get(position).getThumbnailUrl()).into(thumbnail);
        return convertView;
    }

}
