/*
 * Binds each drawable id in items to a cell image and routes a tap on it to onItemClick. By
 * default, onItemClick hands that id to addStickerFromResource. Subclasses such as FrameAdapter
 * override onItemClick to change what a tap does while keeping this binding.
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvolix.old.my.look.face.app.OldMen_FaceApp_Palladium_EditActivity;
import com.valvolix.old.my.look.face.app.R;

/**
 * A strip of drawables in the edit screen (faces, goggles, ...). Tapping one puts it on the photo
 * as a sticker.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    final OldMen_FaceApp_Palladium_EditActivity activity;
    /**
     * These are drawable resource ids read by position. The constructor stores the caller's array
     * itself, so changes to it show up after the next rebind.
     */
    final int[] items;

    public ItemAdapter(OldMen_FaceApp_Palladium_EditActivity activity, int[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(activity).inflate(R.layout.oldmen_faceapp_palladium_edit_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        holder.image.setImageResource(items[position]);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time. Because the list is a fixed
                // array, it still points at the same drawable when the tap comes.
                onItemClick(position);
            }
        });
    }

    /**
     * This is a package-private hook, so only subclasses in this package can replace the tap
     * behaviour.
     */
    void onItemClick(int position) {
        activity.addStickerFromResource(items[position]);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ItemViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.item_img);
        }
    }
}
