/*
 * Handles taps in a font list. Each position from 0 to 22 loads a matching font file from the
 * app's assets and stores it as the activity's current typeface. It then applies that typeface to
 * both the EditText and the TextView it was given. Positions outside that range change nothing,
 * and long presses do nothing.
 */
package com.valvolix.old.my.look.face.app;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvolix.old.my.look.face.app.Class.RecyclerItemClickListener;

class FontPickerListener implements RecyclerItemClickListener.OnStickerClickListener {
    /**
     * The activity that holds the shared currentTypeface field and supplies the AssetManager the
     * fonts are read from.
     */
    final OldMen_FaceApp_Palladium_EditActivity activity;
    final EditText editText;
    final TextView textView;

    FontPickerListener(OldMen_FaceApp_Palladium_EditActivity ma, EditText et, TextView tv) {
        activity = ma;
        editText = et;
        textView = tv;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position maps to font file number position + 1. For example, position 4 loads
        // fonts/font5.TTF and position 6 loads fonts/font7.otf. Extensions differ in case from
        // file to file, so each name must match its asset file exactly. Every tap reads the font
        // from assets again, since nothing is cached.
        switch (position) {
            case 0:
                activity.currentTypeface = Typeface.createFromAsset(
                        activity.getAssets(),"fonts/font1.ttf");
                break;

            case 1:
                activity.currentTypeface = Typeface.createFromAsset(
                        activity.getAssets(),"fonts/font2.ttf");
                break;

            case 2:
                activity.currentTypeface = Typeface.createFromAsset(
                        activity.getAssets(),"fonts/font3.ttf");
                break;

            case 3:
                activity.currentTypeface = Typeface.createFromAsset(
                        activity.getAssets(),"fonts/font4.ttf");
                break;

            case 4:
                activity.currentTypeface = Typeface.createFromAsset(
                        activity.getAssets(),"fonts/font5.TTF");
                break;

            case 5:
                activity.currentTypeface = Typeface.createFromAsset(
                        activity.getAssets(),"fonts/font6.TTF");
                break;

            case 6:
                activity.currentTypeface = Typeface.createFromAsset(
                        activity.getAssets(),"fonts/font7.otf");
                break;

            case 7:
                activity.currentTypeface = Typeface.createFromAsset(
                        activity.getAssets(),"fonts/font8.ttf");
                break;

            case 8:
                activity.currentTypeface = Typeface.createFromAsset(
                        activity.getAssets(),"fonts/font9.ttf");
                break;

            case 9:
                activity.currentTypeface = Typeface.createFromAsset(
                        activity.getAssets(),"fonts/font10.TTF");
                break;

            case 10:
                activity.currentTypeface = Typeface.createFromAsset(
                        activity.getAssets(),"fonts/font11.ttf");
                break;

            case 11:
                activity.currentTypeface = Typeface.createFromAsset(
                        activity.getAssets(),"fonts/font12.ttf");
                break;

            case 12:
                activity.currentTypeface = Typeface.createFromAsset(
                        activity.getAssets(),"fonts/font13.ttf");
                break;

            case 13:
                activity.currentTypeface = Typeface.createFromAsset(
                        activity.getAssets(),"fonts/font14.ttf");
                break;

            case 14:
                activity.currentTypeface = Typeface.createFromAsset(
                        activity.getAssets(),"fonts/font15.TTF");
                break;

            case 15:
                activity.currentTypeface = Typeface.createFromAsset(
                        activity.getAssets(),"fonts/font16.ttf");
                break;

            case 16:
                activity.currentTypeface = Typeface.createFromAsset(
                        activity.getAssets(),"fonts/font17.TTF");
                break;

            case 17:
                activity.currentTypeface = Typeface.createFromAsset(
                        activity.getAssets(),"fonts/font18.ttf");
                break;

            case 18:
                activity.currentTypeface = Typeface.createFromAsset(
                        activity.getAssets(),"fonts/font19.ttf");
                break;

            case 19:
                activity.currentTypeface = Typeface.createFromAsset(
                        activity.getAssets(),"fonts/font20.ttf");
                break;

            case 20:
                activity.currentTypeface = Typeface.createFromAsset(
                        activity.getAssets(),"fonts/font21.TTF");
                break;

            case 21:
                activity.currentTypeface = Typeface.createFromAsset(
                        activity.getAssets(),"fonts/font22.ttf");
                break;

            case 22:
                activity.currentTypeface = Typeface.createFromAsset(
                        activity.getAssets(),"fonts/font23.ttf");
                break;

            // Unknown positions return before the views are touched, so both views keep their
            // current face and currentTypeface keeps its old value.
            default:
                return;
        }

        // The new face is stored on the activity first and then set on both views, so the text
        // field, its companion TextView and the activity all agree on the chosen font.
        editText.setTypeface(activity.currentTypeface);
        textView.setTypeface(activity.currentTypeface);
    }

    /**
     * Long presses are ignored; the method exists only because the listener interface requires it.
     */
    @Override
    public void onItemLongClick(View view, int position) {
    }
}
