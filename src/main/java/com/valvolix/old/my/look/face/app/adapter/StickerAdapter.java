/*
 * Lists online sticker packs as thumbnail-and-name rows. A tap goes through
 * PickerItemClickListener to downloadSticker, which records the pack folder and hands off to a
 * StickerPackAdapter. That adapter is subclassed here only to replace showStickerList. The
 * replacement fills the dialog with a four-column grid of the files in the pack folder; a tapped
 * file is decoded, added to the photo through addStickerFromBitmap, and the dialog is dismissed.
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valvolix.old.my.look.face.app.Class.AppConstants;
import com.valvolix.old.my.look.face.app.Class.RecyclerItemClickListener;
import com.valvolix.old.my.look.face.app.Class.StickerItem;
import com.valvolix.old.my.look.face.app.OldMen_FaceApp_Palladium_EditActivity;
import com.valvolix.old.my.look.face.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The edit screen's strip of online sticker packs. Tapping a pack goes through the store's pack
 * download (StickerPackAdapter: dialog, zip fetched and unpacked into the pack folder, thumbnail
 * saved); the pack's stickers are then listed, and a tapped sticker goes on the photo.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.PackViewHolder> {

    /**
     * Set by PickerItemClickListener before downloadSticker runs.
     */
    public static String stickerFolder;
    final OldMen_FaceApp_Palladium_EditActivity activity;
    final ArrayList<StickerItem> items;
    /**
     * The pack flow is delegated to this anonymous StickerPackAdapter built over the same items
     * list; only its final listing step is replaced.
     */
    private final StickerPackAdapter download;

    public StickerAdapter(final OldMen_FaceApp_Palladium_EditActivity activity, ArrayList<StickerItem> items) {
        this.activity = activity;
        this.items = items;
        download = new StickerPackAdapter(activity, items) {
            @Override
            public void showStickerList(final Dialog dialog) {
                View view = activity.getLayoutInflater().inflate(R.layout.oldmen_faceapp_palldium_rowlayout1, null, false);
                dialog.setContentView(view);
                // The path is the external storage root, then the app name, stickersDir and the
                // pack folder. The folder is read from the static StickerPackAdapter.stickerFolder
                // when the list is shown, so it must still name the pack chosen last.
                final File folder = new File(Environment.getExternalStorageDirectory() + "/" + activity.getString(R.string.app_name) + AppConstants.stickersDir + StickerPackAdapter.stickerFolder);
                String[] files = folder.list();
                // File.list returns null when the folder is missing or unreadable. That case
                // becomes an empty list, so the grid shows no cells instead of throwing.
                final ArrayList<String> names = new ArrayList<>(Arrays.asList(files == null ? new String[0] : files));
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
                recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
                recyclerView.setAdapter(new StickerGridAdapter(activity, names, folder.getAbsolutePath()));
                recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity, recyclerView, new RecyclerItemClickListener.OnStickerClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // The position indexes names, the same list the grid adapter draws, so the
                        // decoded file is the one in the tapped cell.
                        StickerAdapter.this.activity.addStickerFromBitmap(BitmapFactory.decodeFile(new File(folder, names.get(position)).getPath()));
                        dialog.dismiss();
                    }

                    @Override
                    public void onItemLongClick(View v, int position) {
                    }
                }));
                // show is called after the content and listeners are in place, so the dialog opens
                // with the grid already filled.
                dialog.show();
            }
        };
    }

    /**
     * folderName is the pack folder; an existing folder lists at once, otherwise the download
     * dialog opens.
     */
    final void downloadSticker(String folderName, int position) {
        // The folder is stored before delegating because showStickerList reads this static field,
        // possibly only after a download completes.
        StickerPackAdapter.stickerFolder = folderName;
        download.downloadSticker(folderName, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackViewHolder(LayoutInflater.from(activity).inflate(R.layout.oldmen_faceapp_palladium_edit_pack_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PackViewHolder holder, int position) {
        Picasso.with(activity).load(items.get(position).getThumbUrl()).into(holder.image);
        holder.name.setText(items.get(position).getName());
        // A new listener is set on each bind, so a recycled row acts for the pack at its current
        // position.
        holder.image.setOnClickListener(new PickerItemClickListener(this, position));
    }

    public class PackViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        public PackViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.homeimage);
            name = (TextView) itemView.findViewById(R.id.video_nm);
        }
    }
}
