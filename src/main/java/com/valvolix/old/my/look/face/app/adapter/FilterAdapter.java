/*
 * Lists filter thumbnails, one per entry in filterIcons. Each thumbnail is set from its icon
 * resource and then gets the FilterEffects effect with the same index as its position. A tap hands
 * that position to the hosting filter activity through FilterItemClickListener, so icon order,
 * effect number and filter index all line up.
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvolix.old.my.look.face.app.Class.FilterEffects;
import com.valvolix.old.my.look.face.app.R;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder>{

    /**
     * Must be the filter activity, because FilterItemClickListener casts it to that type.
     */
    Context context;
    int[] filterIcons;
    public FilterAdapter(Context context,int[] filterIcons)
    {
        this.context = context;
        this.filterIcons = filterIcons;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.oldmen_faceapp_palladium_adapter_item_snapy, parent, false);
        return new FilterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        holder.thumbnail.setImageResource(filterIcons[position]);
        // The position picks the effect, so position 3 gets applyEffect3. Only positions 0 to 12
        // have a case; a longer icon array leaves the extra thumbnails with no effect applied.
        switch (position)
        {
            case 0:
                FilterEffects.applyEffect0(holder.thumbnail);
                break;
            case 1:
                FilterEffects.applyEffect1(holder.thumbnail);
                break;
            case 2:
                FilterEffects.applyEffect2(holder.thumbnail);
                break;
            case 3:
                FilterEffects.applyEffect3(holder.thumbnail);
                break;
            case 4:
                FilterEffects.applyEffect4(holder.thumbnail);
                break;
            case 5:
                FilterEffects.applyEffect5(holder.thumbnail);
                break;
            case 6:
                FilterEffects.applyEffect6(holder.thumbnail);
                break;
            case 7:
                FilterEffects.applyEffect7(holder.thumbnail);
                break;
            case 8:
                FilterEffects.applyEffect8(holder.thumbnail);
                break;
            case 9:
                FilterEffects.applyEffect9(holder.thumbnail);
                break;
            case 10:
                FilterEffects.applyEffect10(holder.thumbnail);
                break;
            case 11:
                FilterEffects.applyEffect11(holder.thumbnail);
                break;
            case 12:
                FilterEffects.applyEffect12(holder.thumbnail);
                break;

        }

        // Each bind adds a new listener that carries the current position.
        holder.thumbnail.setOnClickListener(new FilterItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The item count is the icon array's length, so the array decides how many filters show.
        return filterIcons.length;
    }


    public  class FilterViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;


        public FilterViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView)itemView.findViewById(R.id.img1);
        }
    }
}
