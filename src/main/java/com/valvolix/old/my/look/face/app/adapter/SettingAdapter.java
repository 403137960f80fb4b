/*
 * Backs a ListView with a string array, one text row per element. The row id is the position
 * itself, so a click listener can dispatch on position alone.
 */
package com.valvolix.old.my.look.face.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvolix.old.my.look.face.app.R;

/**
 * Rows of the settings list, one text row per menu item.
 */
public class SettingAdapter extends BaseAdapter {

    Context context;
    String[] items;
    LayoutInflater inflater;

    public SettingAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the list offers no recycled row. The text is set on every call, so a
        // reused row never keeps its old label.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.oldmen_faceapp_palldium_setting_row, parent, false);
        ((TextView) convertView.findViewById(R.id.txt)).setText(items[position]);
        return convertView;
    }
}
