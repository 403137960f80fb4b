/*
 * Shows each drawable id in images as a thumbnail. On tap, it sets that same drawable on the
 * target ImageView given at construction, replacing what the target showed before. The array is
 * never changed here, so the count and positions stay fixed.
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvolix.old.my.look.face.app.R;

/**
 * Row of layer images for the filter screen's overlay and pixel lists. A tap puts the tapped image
 * on the target layer over the picture.
 */
public class OverlayAdapter extends RecyclerView.Adapter<OverlayAdapter.OverlayViewHolder> {

    final int[] images;
    final ImageView target;

    public OverlayAdapter(int[] images, ImageView target) {
        this.images = images;
        this.target = target;
    }

    @Override
    public OverlayViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new OverlayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.oldmen_faceapp_palladium_adapter_item_snapy, parent, false));
    }

    @Override
    public void onBindViewHolder(OverlayViewHolder holder, int position) {
        holder.thumbnail.setImageResource(images[position]);
        // The lambda captures position, which stays effectively final. Each bind sets a fresh
        // listener, so a recycled thumbnail always acts for the drawable it now shows.
        holder.thumbnail.setOnClickListener(view -> target.setImageResource(images[position]));
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    public class OverlayViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;

        public OverlayViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.img1);
        }
    }
}
