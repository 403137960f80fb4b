package com.valvolix.old.my.look.face.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvolix.old.my.look.face.app.Class.AppConstants;
import com.valvolix.old.my.look.face.app.Class.StickerView;
import com.valvolix.old.my.look.face.app.Class.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The edit screen as the crop screen opens it: the cropped bitmap in the static field, then the
 * activity. The sticker tools, frames, gallery, text, opacity and flips, back and next, and the
 * rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditScreenTest {

    private OldMen_FaceApp_Palladium_EditActivity activity;

    /**
     * A 40x20 photo: red left half, blue right half, green bottom-right pixel.
     */
    private static Bitmap photo() {
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.RED);
        for (int x = 20; x < 40; x++)
            for (int y = 0; y < 20; y++)
                bitmap.setPixel(x, y, Color.BLUE);
        bitmap.setPixel(39, 19, Color.GREEN);
        return bitmap;
    }

    @Before
    public void openFromCrop() {
        OldMen_FaceApp_Palladium_CropActivity.croppedBitmap = photo();
        activity = Robolectric.buildActivity(OldMen_FaceApp_Palladium_EditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OldMen_FaceApp_Palladium_EditActivity.class)).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A finger tap on a list row, as RecyclerItemClickListener sees it.
     */
    private static void tapRow(RecyclerView list, int position) {
        idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = (row.getLeft() + row.getRight()) / 2f, y = (row.getTop() + row.getBottom()) / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    /**
     * Stickers take their place on the first draw.
     */
    private static void draw(OldMen_FaceApp_Palladium_EditActivity activity) {
        View photo = activity.frameImgLayout;
        photo.draw(new Canvas(Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /**
     * A word drawn in the typeface, to tell fonts apart.
     */
    private static Bitmap glyphs(Typeface typeface) {
        Bitmap bitmap = Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setTextSize(30);
        new Canvas(bitmap).drawText("Grandpa", 0, 30, paint);
        return bitmap;
    }

    private static int stickers(OldMen_FaceApp_Palladium_EditActivity activity, Class<?> type) {
        int count = 0;
        for (int i = 0; i < activity.frameImgLayout.getChildCount(); i++)
            if (type.isInstance(activity.frameImgLayout.getChildAt(i)))
                count++;
        return count;
    }

    /**
     * The beard tool opens its list and marks its tool; a tapped beard goes on the photo
     * as the sticker in edit; its delete handle (top left corner) takes it off again.
     */
    @Test
    public void beardToolAddsAndDeletesSticker() {
        click(R.id.beard_layout);
        assertEquals(View.VISIBLE, activity.stickerRecycler.getVisibility());
        assertEquals(View.VISIBLE, activity.beardToolIndicator.getVisibility());
        tapRow(activity.stickerRecycler, 0);
        assertEquals(1, stickers(activity, StickerView.class));
        StickerView sticker = activity.activeSticker;
        assertNotNull(sticker);
        draw(activity);
        // the sticker starts centred at half the width; its delete handle is its top left corner
        Bitmap art = ((BitmapDrawable) activity.getResources().getDrawable(AppConstants.beardItems[0])).getBitmap();
        float w = sticker.getWidth(), h = sticker.getHeight(), side = w / 2 * art.getHeight() / art.getWidth();
        touch(sticker, MotionEvent.ACTION_DOWN, w / 4, (h - side) / 2);
        touch(sticker, MotionEvent.ACTION_UP, w / 4, (h - side) / 2);
        assertEquals(0, stickers(activity, StickerView.class));
        assertFalse(activity.stickerViews.contains(sticker));
        // with the sticker gone, the opacity slider fades the photo
        click(R.id.opacity_layout);
        activity.sizeSeekBar.setProgress(40);
        assertEquals(0.4f, activity.displayImg.getAlpha(), 0.01f);
    }

    /**
     * Rule: one sticker in edit at a time; tapping an earlier sticker takes it back into edit.
     */
    @Test
    public void onlyOneStickerInEdit() {
        click(R.id.face_layout);
        tapRow(activity.faceRecycler, 0);
        StickerView first = activity.activeSticker;
        click(R.id.goggals_layout);
        tapRow(activity.goggleRecycler, 1);
        StickerView second = activity.activeSticker;
        assertNotSame(first, second);
        draw(activity);
        // the second sticker is dragged away, so a tap in the centre lands on the first one
        float cx = second.getWidth() / 2f, cy = second.getHeight() / 2f;
        touch(second, MotionEvent.ACTION_DOWN, cx, cy);
        touch(second, MotionEvent.ACTION_MOVE, cx + 10, cy + 150);
        touch(second, MotionEvent.ACTION_UP, cx + 10, cy + 150);
        touch(activity.frameImgLayout, MotionEvent.ACTION_DOWN, cx, cy - 10);
        touch(activity.frameImgLayout, MotionEvent.ACTION_UP, cx, cy - 10);
        assertSame(first, activity.activeSticker);
        assertEquals(2, stickers(activity, StickerView.class));
    }

    /**
     * Rule: a tool button toggles its own list and closes the others; the indicator follows.
     */
    @Test
    public void toolButtonsToggleTheirLists() {
        click(R.id.face_layout);
        assertEquals(View.VISIBLE, activity.faceRecycler.getVisibility());
        assertEquals(View.VISIBLE, activity.faceToolIndicator.getVisibility());
        click(R.id.cap_layout);
        assertEquals(View.GONE, activity.faceRecycler.getVisibility());
        assertEquals(View.VISIBLE, activity.capRecycler.getVisibility());
        assertEquals(View.VISIBLE, activity.sliderPanel.getVisibility());
        click(R.id.ear_layout);
        assertEquals(View.GONE, activity.capRecycler.getVisibility());
        assertEquals(View.VISIBLE, activity.earToolIndicator.getVisibility());
        assertEquals(View.GONE, activity.faceToolIndicator.getVisibility());
        click(R.id.ear_layout);
        assertEquals(View.GONE, activity.earRecycler.getVisibility());
    }

    /**
     * The frames list puts the tapped frame over the photo.
     */
    @Test
    public void framesListSetsTheFrame() {
        click(R.id.offline_bg_layout);
        assertEquals(View.VISIBLE, activity.offlineBgRecycler.getVisibility());
        assertEquals(View.VISIBLE, activity.frameListPanel.getVisibility());
        tapRow(activity.offlineBgRecycler, 1);
        assertEquals(AppConstants.frameImages[1],
                shadowOf(OldMen_FaceApp_Palladium_EditActivity.selectedFrame.getDrawable()).getCreatedFromResId());
    }

    private Intent pickFromGallery() {
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.example.gallery";
        info.activityInfo.name = "Gallery";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(gallery, info);
        click(R.id.gallery_layout);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser;
    }

    /**
     * The gallery tool replaces the photo with the picked image (Robolectric's MediaStore
     * gives a stand-in bitmap for the returned address).
     */
    @Test
    public void galleryReplacesThePhoto() {
        Bitmap before = OldMen_FaceApp_Palladium_EditActivity.currentBitmap;
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(pickFromGallery(), Activity.RESULT_OK, new Intent().setData(uri));
        Bitmap shown = OldMen_FaceApp_Palladium_EditActivity.currentBitmap;
        assertNotSame(before, shown);
        assertSame(shown, ((BitmapDrawable) activity.displayImg.getDrawable()).getBitmap());
    }

    /**
     * Rule: a cancelled pick keeps the photo and says so.
     */
    @Test
    public void cancelledPickKeepsThePhoto() {
        Bitmap before = OldMen_FaceApp_Palladium_EditActivity.currentBitmap;
        shadowOf(activity).receiveResult(pickFromGallery(), Activity.RESULT_CANCELED, null);
        assertEquals("Image Not Selected", ShadowToast.getTextOfLatestToast());
        assertSame(before, OldMen_FaceApp_Palladium_EditActivity.currentBitmap);
    }

    /**
     * The text dialog's font and colour lists style the text; done puts it on the photo as
     * the active text sticker.
     */
    @Test
    public void textEditorAddsTextSticker() {
        click(R.id.text_editor_layout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(23, ((RecyclerView) dialog.findViewById(R.id.style_recyclerview)).getAdapter().getItemCount());
        EditText edit = (EditText) dialog.findViewById(R.id.edt_txt);
        TextView preview = (TextView) dialog.findViewById(R.id.sticker_txt);
        RecyclerView fonts = (RecyclerView) dialog.findViewById(R.id.style_recyclerview);
        tapRow(fonts, 2);
        assertNotNull(activity.currentTypeface);
        assertSame(activity.currentTypeface, preview.getTypeface());
        // a tapped row applies the font that the row shows
        fonts.scrollToPosition(21);
        tapRow(fonts, 21);
        TextView row = (TextView) fonts.getLayoutManager().findViewByPosition(21).findViewById(R.id.text);
        assertTrue(glyphs(row.getTypeface()).sameAs(glyphs(preview.getTypeface())));
        tapRow((RecyclerView) dialog.findViewById(R.id.color_recyclerview), 2);
        assertEquals(Color.parseColor("#" + AppConstants.textColors[2]), preview.getCurrentTextColor());
        edit.setText("Grandpa");
        dialog.findViewById(R.id.done_btn).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, stickers(activity, TextSticker.class));
        assertNotNull(activity.activeTextSticker);
    }

    /**
     * The opacity slider fades the photo (no sticker placed); the flips mirror it.
     */
    @Test
    public void opacityAndFlips() {
        click(R.id.opacity_layout);
        assertEquals(View.VISIBLE, activity.sizeSeekBar.getVisibility());
        activity.sizeSeekBar.setProgress(40);
        assertEquals(0.4f, activity.displayImg.getAlpha(), 0.01f);
        click(R.id.horizontal_flip_layout);
        Bitmap flipped = OldMen_FaceApp_Palladium_EditActivity.currentBitmap;
        assertEquals(Color.BLUE, flipped.getPixel(2, 2));
        assertEquals(Color.RED, flipped.getPixel(37, 2));
        assertSame(flipped, ((BitmapDrawable) activity.displayImg.getDrawable()).getBitmap());
    }

    /**
     * Rule: a flip mirrors pixel for pixel, and twice gives the photo back.
     */
    @Test
    public void flipsMirrorPixels() {
        click(R.id.verticle_flip_layout);
        assertEquals(Color.GREEN, OldMen_FaceApp_Palladium_EditActivity.currentBitmap.getPixel(39, 0));
        click(R.id.horizontal_flip_layout);
        assertEquals(Color.GREEN, OldMen_FaceApp_Palladium_EditActivity.currentBitmap.getPixel(0, 0));
        click(R.id.horizontal_flip_layout);
        click(R.id.verticle_flip_layout);
        assertTrue(photo().sameAs(OldMen_FaceApp_Palladium_EditActivity.currentBitmap));
    }

    /**
     * Back asks; "No" stays, "Yes" leaves. Next captures the picture and opens the filter
     * screen.
     */
    @Test
    public void backAsksAndNextOpensFilter() {
        click(R.id.btn_back);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure to exit?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());

        openFromCrop();
        OldMen_FaceApp_Palladium_EditActivity.currentBitmap = null;
        click(R.id.btn_next);
        assertEquals(OldMen_FaceApp_Palladium_FilterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Bitmap captured = OldMen_FaceApp_Palladium_EditActivity.currentBitmap;
        assertEquals(activity.frameImgLayout.getWidth(), captured.getWidth());
    }
}
