/*
 * Shows the saved creations, each image decoded from folderPath plus its file name in paths. Every
 * bound row gets three listeners that carry the row position: preview, share and delete. The
 * delete path ends in deleteItem, which removes the file and the list entry and tells the
 * RecyclerView which rows moved.
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvolix.old.my.look.face.app.Class.AppConstants;
import com.valvolix.old.my.look.face.app.OldMen_FaceApp_Palladium_MyCreationActivity;
import com.valvolix.old.my.look.face.app.R;

import java.io.File;
import java.util.ArrayList;

public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationViewHolder>{

    public ArrayList<String> paths;
    Activity activity;
    String folderPath;
    LayoutInflater inflater;

    /**
     * Last bitmap decoded in onBindViewHolder; each bind overwrites it.
     */
    Bitmap currentBitmap;

    public CreationAdapter(OldMen_FaceApp_Palladium_MyCreationActivity activity, ArrayList<String> paths,String folderPath)
    {
        this.activity = activity;
        this.paths = paths;
        this.folderPath = folderPath;
        inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public CreationViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = inflater.inflate(R.layout.oldmen_faceapp_palladium_creation_item,parent,false);
        return new CreationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CreationViewHolder holder, int position) {
        // The full file is decoded on every bind; paths holds bare file names, so each name is
        // joined to folderPath with a slash.
        currentBitmap = BitmapFactory.decodeFile(folderPath+"/"+paths.get(position));
        holder.creationImage.setImageBitmap(currentBitmap);
        holder.creationImage.setOnClickListener(new CreationPreviewClickListener(this,holder,position));
        holder.shareButton.setOnClickListener(new CreationShareListener(this,position,holder));
        holder.deleteButton.setOnClickListener(new CreationDeleteListener(this,holder,position));

    }



    public class CreationViewHolder extends RecyclerView.ViewHolder {

        ImageView shareButton, creationImage, deleteButton;

        public CreationViewHolder(View itemView) {
            super(itemView);
            creationImage = (ImageView)itemView.findViewById(R.id.creationimage);
            deleteButton =(ImageView)itemView.findViewById(R.id.deletecreation);
            shareButton =(ImageView)itemView.findViewById(R.id.sharecreation);
        }
    }

    /**
     * The file is deleted only if it exists, but the entry is removed from paths either way.
     */
    public void deleteItem(int position)
    {
        String bitmapPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+activity.getString(R.string.app_name)+"/"+ AppConstants.CREATION_FOLDER+"/";
        File fdelete = new File(bitmapPath+paths.get(position));
        if (fdelete.exists())
            fdelete.delete();

        paths.remove(position);
        notifyItemRemoved(position);
        // Listeners keep the position from their bind, so the rows after the removed one must be
        // re-bound. Example: with 5 items, deleting position 2 leaves a size of 4, so the range
        // starts at 2 with a count of 2 and items 2 and 3 are re-bound.
        notifyItemRangeChanged(position,paths.size()-position);
    }
}
