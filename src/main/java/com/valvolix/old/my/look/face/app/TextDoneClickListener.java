package com.valvolix.old.my.look.face.app;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valvolix.old.my.look.face.app.Class.TextSticker;

/**
 * Done of the text editor: the typed text, in the chosen font and colour, goes on the photo as a
 * text sticker that becomes the active text; the dialog closes. Empty text adds nothing.
 */
class TextDoneClickListener implements View.OnClickListener {
    final OldMen_FaceApp_Palladium_EditActivity activity;
    final TextView textView;
    final EditText editText;
    final Dialog dialog;

    TextDoneClickListener(OldMen_FaceApp_Palladium_EditActivity activity, TextView textView, EditText editText, Dialog dialog) {
        this.activity = activity;
        this.textView = textView;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String text = editText.getText().toString();
        if (text.length() > 0) {
            // A fresh view measures to the text's own size, which captureView renders.
            TextView label = new TextView(activity);
            label.setText(text);
            label.setTypeface(textView.getTypeface());
            label.setTextColor(textView.getCurrentTextColor());
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize());
            TextSticker textSticker = new TextSticker(activity);
            textSticker.setBitmap(OldMen_FaceApp_Palladium_EditActivity.captureView(label));
            activity.frameImgLayout.addView(textSticker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            activity.stickerViews.add(textSticker);
            textSticker.setOperationListener(new StickerOperationListener(activity, textSticker));
            activity.setActiveText(textSticker);
        }
        dialog.dismiss();
    }
}
