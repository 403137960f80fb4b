/*
 * Holds a list of file names and a folder path. Each bound cell loads folderPath/name through
 * Picasso into its image. The count follows the names list it was given, which is the same list
 * StickerAdapter indexes when a cell is tapped, so positions line up.
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.valvolix.old.my.look.face.app.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the sticker files of one downloaded pack: each cell shows the file names[i] of
 * folderPath. Taps are handled by the RecyclerView's item touch listener.
 */
public class StickerGridAdapter extends RecyclerView.Adapter<StickerGridAdapter.StickerViewHolder> {

    Activity activity;
    /**
     * This is a raw list. Elements are turned into file names with String.valueOf, so each
     * element's toString form is used as the name.
     */
    ArrayList names;
    String folderPath;

    public StickerGridAdapter(Activity activity, ArrayList names, String folderPath) {
        this.activity = activity;
        this.names = names;
        this.folderPath = folderPath;
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerViewHolder(LayoutInflater.from(activity).inflate(R.layout.oldmen_faceapp_palldium_sticker_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        // Picasso decodes the file off the main thread and sets the image when ready, so fast
        // scrolling does not block on disk reads.
        Picasso.with(activity).load(new File(folderPath, String.valueOf(names.get(position)))).into(holder.image);
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public StickerViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img);
        }
    }
}
