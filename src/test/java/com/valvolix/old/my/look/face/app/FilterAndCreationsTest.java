/*
 * Robolectric tests, drawn with native graphics, drive the filter screen, the my-creations list
 * and the creation preview. Each test first puts a 60x40 all-red bitmap into the edit screen's
 * static currentBitmap field, which is the picture the filter screen shows, so that field must be
 * set before any screen starts. Saving writes into "Old Face/My Creation" under external storage.
 * The creations screens read from that same folder. The tests check the folder's listing and the
 * intents each screen starts, including the "path" extra that carries a file between screens.
 */
package com.valvolix.old.my.look.face.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvolix.old.my.look.face.app.adapter.CreationAdapter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Filter screen, saving, my creations and the preview screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterAndCreationsTest {

    /**
     * The folder that the filter screen saves into and that the creations list reads from.
     */
    private File folder;

    @Before
    public void picture() {
        // The bitmap sits in a static field, so it is replaced before every test rather than
        // carried over from the one before.
        Bitmap red = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        OldMen_FaceApp_Palladium_EditActivity.currentBitmap = red;
        // Only the path is built here. saveCreation or the screen's own save creates the folder,
        // which is why the back test accepts it not existing.
        folder = new File(Environment.getExternalStorageDirectory(), "Old Face/My Creation");
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setClass points the given intent at the screen and keeps its extras. setup runs create,
        // start and resume, and idling the main looper runs posted work before anything is
        // checked.
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Idling after the click lets handlers posted by the click run before the test asserts.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * findViewHolderForAdapterPosition gives null for rows that are not laid out, so only
     * positions already on screen can be asked for.
     */
    private static ImageView item(Activity activity, int list, int position) {
        RecyclerView recycler = (RecyclerView) activity.findViewById(list);
        return (ImageView) recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img1);
    }

    /**
     * Reads the 20 floats of the view's colour matrix. It fails with a cast error if the view's
     * filter is of another type, and with a null error if it has none.
     */
    private static float[] matrix(ImageView view) {
        ColorMatrix m = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(m);
        return m.getArray();
    }

    /**
     * Writes a blank 30x20 JPEG at quality 90. The preview test relies on that width of 30.
     */
    private File saveCreation(String name) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void filterListPreviewsEachFilterAndATapAppliesIt() {
        OldMen_FaceApp_Palladium_FilterActivity filter = start(OldMen_FaceApp_Palladium_FilterActivity.class, new Intent());
        tap(filter, R.id.filter_layout);
        assertEquals(View.VISIBLE, filter.filterRecycler.getVisibility());
        // The 13 rows match the indices 0 to 12 that applyFilter accepts.
        assertEquals(13, filter.filterRecycler.getAdapter().getItemCount());

        item(filter, R.id.filter_recycler, 2).performClick();
        // A tolerance of 0 requires the applied matrix to equal the one shown on row 2 exactly.
        assertArrayEquals(matrix(item(filter, R.id.filter_recycler, 2)), matrix(filter.filterImage), 0f);
        item(filter, R.id.filter_recycler, 0).performClick();
        // Filter 0 is grey: the red picture comes out with equal red, green and blue.
        Bitmap drawn = Bitmap.createBitmap(filter.filterImage.getWidth(), filter.filterImage.getHeight(), Bitmap.Config.ARGB_8888);
        filter.filterImage.draw(new Canvas(drawn));
        int pixel = drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
        assertEquals(Color.red(pixel), Color.green(pixel), 1);
        assertEquals(Color.red(pixel), Color.blue(pixel), 1);
        // Equal channels within 1 and red between 41 and 119 mean full red came out as a middle
        // grey, not a red tint.
        assertTrue(Color.red(pixel) > 40 && Color.red(pixel) < 120);
    }

    @Test
    public void aFilterIndexOutsideTheThirteenChangesNothing() {
        OldMen_FaceApp_Palladium_FilterActivity filter = start(OldMen_FaceApp_Palladium_FilterActivity.class, new Intent());
        // 13 is one past the last filter and -1 is below the first. Neither sets any filter, so
        // only 0 to 12 take effect, with 12 the last valid index.
        filter.applyFilter(13);
        filter.applyFilter(-1);
        assertNull(filter.filterImage.getColorFilter());
        filter.applyFilter(12);
        assertTrue(filter.filterImage.getColorFilter() instanceof ColorMatrixColorFilter);
    }

    @Test
    public void overlaysPixelTintColourPickerAndClearEffects() {
        OldMen_FaceApp_Palladium_FilterActivity filter = start(OldMen_FaceApp_Palladium_FilterActivity.class, new Intent());
        tap(filter, R.id.overlay_layout);
        assertEquals(View.VISIBLE, filter.seekBar.getVisibility());
        item(filter, R.id.recycler_overlay, 1).performClick();
        assertEquals(R.drawable.oldmen_faceapp_palladium_overlay2, shadowOf(filter.overlayImage.getDrawable()).getCreatedFromResId());
        filter.seekBar.setProgress(80);
        // The slider's progress maps to alpha as progress divided by 100, so 80 gives 0.8.
        assertEquals(0.8f, filter.overlayImage.getAlpha(), 0.001f);

        tap(filter, R.id.pixel_layout);
        assertEquals(View.GONE, filter.overlayRecycler.getVisibility());
        // Choosing the pixel tool hides the overlay list and shows its own second slider.
        assertEquals(View.VISIBLE, filter.seekBarSecond.getVisibility());
        item(filter, R.id.recycler_pixel, 0).performClick();
        assertEquals(R.drawable.oldmen_faceapp_palladium_pixel1, shadowOf(filter.pixelImage.getDrawable()).getCreatedFromResId());
        filter.seekBarSecond.setProgress(30);
        assertEquals(0.3f, filter.pixelImage.getAlpha(), 0.001f);
        // Before any colour is picked, the pixel layer is tinted yellow.
        assertEquals(Color.YELLOW, ((PorterDuffColorFilter) filter.pixelImage.getColorFilter()).getColor());

        // The AmbilWarna dialog: touching low on its hue bar picks another hue, OK tints with it.
        tap(filter, R.id.color_picker_layout);
        // The picker is the platform AlertDialog, not the support one imported for the creations
        // dialogs.
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        View hue = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
        long t = SystemClock.uptimeMillis();
        // A touch 60 percent of the way down the hue bar lands on a hue other than yellow, which
        // the next check depends on.
        hue.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, hue.getHeight() * 0.6f, 0));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(Color.YELLOW, filter.pixelColor);
        // Confirming the picker stores the colour and tints the pixel layer with it.
        assertEquals(filter.pixelColor, ((PorterDuffColorFilter) filter.pixelImage.getColorFilter()).getColor());

        filter.applyFilter(4);
        // Clear removes the colour filter and the overlay and pixel images, and hides the pixel
        // list.
        tap(filter, R.id.clear_effect_layout);
        assertNull(filter.filterImage.getColorFilter());
        assertNull(filter.overlayImage.getDrawable());
        assertNull(filter.pixelImage.getDrawable());
        assertEquals(View.GONE, filter.pixelRecycler.getVisibility());
    }

    @Test
    public void saveWritesAJpegIntoTheCreationFolderAndShowsIt_backSavesNothing() {
        OldMen_FaceApp_Palladium_FilterActivity leaving = start(OldMen_FaceApp_Palladium_FilterActivity.class, new Intent());
        tap(leaving, R.id.btn_back);
        assertTrue(leaving.isFinishing());
        // Leaving with back writes nothing, so the folder is either missing or empty.
        assertTrue(!folder.exists() || folder.list().length == 0);

        OldMen_FaceApp_Palladium_FilterActivity filter = start(OldMen_FaceApp_Palladium_FilterActivity.class, new Intent());
        // an overlay, here faded out, leaves the saved picture the size of the photo
        tap(filter, R.id.overlay_layout);
        item(filter, R.id.recycler_overlay, 1).performClick();
        // An alpha of 0 hides the overlay, so the red photo shows through.
        filter.seekBar.setProgress(0);
        shadowOf(Looper.getMainLooper()).idle();
        tap(filter, R.id.btn_next);
        String[] saved = folder.list();
        assertEquals(1, saved.length);
        assertTrue(saved[0].endsWith(".jpeg"));
        Intent next = shadowOf(filter).getNextStartedActivity();
        assertEquals(OldMen_FaceApp_Palladium_Creation_Preview.class.getName(), next.getComponent().getClassName());
        // The preview screen receives the saved file's absolute path in the "path" extra.
        assertEquals(new File(folder, saved[0]).getAbsolutePath(), next.getStringExtra("path"));
        Bitmap written = android.graphics.BitmapFactory.decodeFile(next.getStringExtra("path"));
        // The written file matches the size of the filter image view.
        assertEquals(filter.filterImage.getWidth(), written.getWidth());
        assertEquals(filter.filterImage.getHeight(), written.getHeight());
        // The centre of the saved picture still reads strongly red, confirming that the faded
        // overlay left the photo visible.
        assertTrue(Color.red(written.getPixel(written.getWidth() / 2, written.getHeight() / 2)) > 200);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void withNoCreationsTheEmptyStateLeadsToCreateNew() {
        OldMen_FaceApp_Palladium_MyCreationActivity creations = start(OldMen_FaceApp_Palladium_MyCreationActivity.class, new Intent());
        assertEquals(creations.getResources().getDimension(R.dimen.txt_size), ((TextView) creations.findViewById(R.id.toolbar_txt)).getTextSize(), 0.01f);
        assertEquals(View.VISIBLE, creations.findViewById(R.id.noimage).getVisibility());
        tap(creations, R.id.txtcreatenew);
        assertEquals(OldMen_FaceApp_Palladium_StartActivity.class.getName(), shadowOf(creations).getNextStartedActivity().getComponent().getClassName());
        // Create new opens the start screen and closes the list.
        assertTrue(creations.isFinishing());
    }

    @Test
    public void creationsListPreviewShareAndDeleteAskingFirst() throws Exception {
        // Sharing a file that does not decode leaves it as it is.
        File unreadable = saveCreation("c.jpeg");
        // Three bytes overwrite the JPEG, so the file no longer decodes as an image.
        java.nio.file.Files.write(unreadable.toPath(), new byte[] {1, 2, 3});
        RecyclerView list = start(OldMen_FaceApp_Palladium_MyCreationActivity.class, new Intent()).recyclerView;
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sharecreation).performClick();
        // Sharing a file that will not decode leaves its three bytes untouched.
        assertEquals(3, unreadable.length());
        // Removing it leaves the folder empty, so the next screen counts only the two new files.
        unreadable.delete();

        saveCreation("a.jpeg");
        saveCreation("b.jpeg");
        OldMen_FaceApp_Palladium_MyCreationActivity creations = start(OldMen_FaceApp_Palladium_MyCreationActivity.class, new Intent());
        assertEquals(View.GONE, creations.findViewById(R.id.noimage).getVisibility());
        list = creations.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // The adapter holds file names, which are resolved against the creation folder.
        File shown = new File(folder, ((CreationAdapter) list.getAdapter()).paths.get(1));

        row.findViewById(R.id.sharecreation).performClick();
        Intent chooser = shadowOf(creations).getNextStartedActivity();
        // The share intent travels inside the chooser as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(shown), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(creations.getString(R.string.app_share_text)));

        row.findViewById(R.id.deletecreation).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Sure To Delete This Image?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // Answering No keeps both the file and the row count.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown.exists());
        assertEquals(2, list.getAdapter().getItemCount());

        row.findViewById(R.id.deletecreation).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!shown.exists());
        assertEquals(1, list.getAdapter().getItemCount());

        // Tapping the remaining image opens the preview with that file's path and closes the list.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.creationimage).performClick();
        Intent preview = shadowOf(creations).getNextStartedActivity();
        assertEquals(OldMen_FaceApp_Palladium_Creation_Preview.class.getName(), preview.getComponent().getClassName());
        assertTrue(new File(preview.getStringExtra("path")).exists());
        assertTrue(creations.isFinishing());
    }

    @Test
    public void previewShowsThePictureSharesItAndOpensMyCreations() throws Exception {
        File file = saveCreation("c.jpeg");
        OldMen_FaceApp_Palladium_Creation_Preview preview = start(OldMen_FaceApp_Palladium_Creation_Preview.class,
                new Intent().putExtra("path", file.getAbsolutePath()));
        // The preview decodes the file named in "path", so the bitmap shown has the saved width of
        // 30.
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) ((ImageView) preview.findViewById(R.id.img)).getDrawable()).getBitmap();
        assertEquals(30, shown.getWidth());

        tap(preview, R.id.btn_share);
        // Share wraps the send intent in a chooser, the same way the creations list does.
        Intent share = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(file), share.getParcelableExtra(Intent.EXTRA_STREAM));

        tap(preview, R.id.btn_my_creation);
        // My creation opens the creations list and closes the preview.
        assertEquals(OldMen_FaceApp_Palladium_MyCreationActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        assertTrue(preview.isFinishing());
    }
}
