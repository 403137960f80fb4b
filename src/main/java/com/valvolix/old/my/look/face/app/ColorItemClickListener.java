/*
 * Handles taps on the text editor's colour list by turning the tapped position into one colour and
 * setting it on the input field and its preview text, so the two always show the same colour; long
 * presses change nothing.
 */
package com.valvolix.old.my.look.face.app;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvolix.old.my.look.face.app.Class.AppConstants;
import com.valvolix.old.my.look.face.app.Class.RecyclerItemClickListener;

/**
 * Gives both text views of the text editor the tapped colour of AppConstants.textColors.
 */
class ColorItemClickListener implements RecyclerItemClickListener.OnStickerClickListener {
    final OldMen_FaceApp_Palladium_EditActivity activity;
    final EditText editText;
    final TextView textView;

    ColorItemClickListener(OldMen_FaceApp_Palladium_EditActivity activity, EditText editText, TextView textView) {
        this.activity = activity;
        this.editText = editText;
        this.textView = textView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The entries of AppConstants.textColors hold hex digits without the '#', which is added
        // here; Color.parseColor throws IllegalArgumentException on a malformed entry.
        int color = Color.parseColor("#" + AppConstants.textColors[position]);
        editText.setTextColor(color);
        textView.setTextColor(color);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
