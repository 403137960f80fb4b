package com.valvolix.old.my.look.face.app;

import static com.valvolix.old.my.look.face.app.StoreScreensTest.icon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.valvolix.old.my.look.face.app.Class.StickerView;
import com.valvolix.old.my.look.face.app.adapter.StickerPackAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The edit screen as the crop screen opens it: online backgrounds, online stickers and the eraser,
 * and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditOnlineAndEraserTest {

    private OldMen_FaceApp_Palladium_EditActivity activity;
    private final File appFolder = new File(Environment.getExternalStorageDirectory(), "Old Face");

    @Before
    public void openFromCrop() {
        StubServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        appFolder.mkdirs(); // the splash screen makes it when started offline
        Bitmap photo = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        OldMen_FaceApp_Palladium_CropActivity.croppedBitmap = photo;
        activity = Robolectric.buildActivity(OldMen_FaceApp_Palladium_EditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OldMen_FaceApp_Palladium_EditActivity.class)).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Runs the main looper until the condition holds, for at most about ten seconds.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
        assertTrue(condition.getAsBoolean());
    }

    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    private static void tapChild(RecyclerView list, int position) {
        View child = list.getChildAt(position);
        tap(list, child.getLeft() + child.getWidth() / 2f, child.getTop() + child.getHeight() / 2f);
    }

    /**
     * One eraser stroke across the photo, touching at screen height y.
     */
    private void stroke(float y) {
        View canvas = activity.touchImageView;
        touch(canvas, MotionEvent.ACTION_DOWN, 5, y);
        for (int x = 5; x <= 195; x += 10)
            touch(canvas, MotionEvent.ACTION_MOVE, x, y);
        touch(canvas, MotionEvent.ACTION_UP, 195, y);
    }

    private int alphaAt(int x, int y) {
        return Color.alpha(activity.drawLayer.getPixel(x, y));
    }

    /**
     * The server's categories fill the grid; tapping an image saves it in the category
     * folder and shows it as the frame.
     */
    @Test
    public void onlineBackgroundDownloadsAndBecomesFrame() throws Exception {
        // the tasks run at once, as when the server answers before the click returns
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity.findViewById(R.id.online_bg_layout).performClick();
        ShadowPausedAsyncTask.reset();
        await(() -> activity.categoryAdapter != null && activity.categoryAdapter.getCount() > 0
                && OldMen_FaceApp_Palladium_EditActivity.backgroundGrid.getChildCount() > 0);
        assertEquals(View.VISIBLE, OldMen_FaceApp_Palladium_EditActivity.backgroundGrid.getVisibility());
        assertEquals("Nature", activity.stickerCategories.get(0).getName());
        ViewGroup row = (ViewGroup) OldMen_FaceApp_Palladium_EditActivity.backgroundGrid.getChildAt(0);
        RecyclerView strip = (RecyclerView) row.findViewById(R.id.sub_category_recycler);
        await(() -> strip.getChildCount() > 0);
        strip.getChildAt(0).findViewById(R.id.sub_category_img).performClick();
        String name = activity.stickerCategories.get(0).getSubCategories().get(0).getImageUrl().replaceAll(".*/", "");
        File saved = new File(appFolder, "Backgrounds/Nature/" + name);
        await(() -> saved.isFile() && OldMen_FaceApp_Palladium_EditActivity.selectedFrame.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.GONE, OldMen_FaceApp_Palladium_EditActivity.backgroundGrid.getVisibility());
    }

    /** Rule: scrolled strip items are marked saved only when their own image is saved. */
    @Test
    public void stripMarksOnlyTheSavedImageAfterScrolling() throws Exception {
        StoreScreensTest.serveTwelveNatureImages(appFolder, "n12.png");
        try {
            activity.findViewById(R.id.online_bg_layout).performClick();
            await(() -> OldMen_FaceApp_Palladium_EditActivity.backgroundGrid.getChildCount() > 0);
        } finally {
            System.clearProperty("stubserver.data");
        }
        RecyclerView strip = (RecyclerView) OldMen_FaceApp_Palladium_EditActivity.backgroundGrid.getChildAt(0).findViewById(R.id.sub_category_recycler);
        await(() -> strip.getChildCount() > 0);
        assertEquals(R.drawable.oldmen_faceapp_palladium_ic_downloaded, icon(strip.getChildAt(2)));
        for (int i = 0; i < 8; i++)
            strip.scrollBy(100, 0);
        assertTrue(strip.getChildAdapterPosition(strip.getChildAt(0)) > 5);
        for (int i = 0; i < strip.getChildCount(); i++)
            assertEquals(R.drawable.oldmen_faceapp_palladium_ic_not_download, icon(strip.getChildAt(i)));
    }

    /**
     * Offline the tool shows the offline button instead of the grid; when the network comes back,
     * Android's connectivity broadcast reloads the grid.
     */
    @Test
    public void offlineShowsButtonUntilNetworkReturns() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(false);
        // the tool's load task runs at once, while the network is still off
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity.findViewById(R.id.online_bg_layout).performClick();
        ShadowPausedAsyncTask.reset();
        idle();
        assertEquals(View.VISIBLE, activity.offlineButton.getVisibility());
        assertEquals(View.GONE, OldMen_FaceApp_Palladium_EditActivity.backgroundGrid.getVisibility());

        shadowOf(cm).setDefaultNetworkActive(true);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> activity.stickerCategories.size() > 0);
        assertEquals(View.GONE, activity.offlineButton.getVisibility());
        assertEquals(View.VISIBLE, OldMen_FaceApp_Palladium_EditActivity.backgroundGrid.getVisibility());
    }

    /** Offline, the offline button leads back to the offline frames. */
    @Test
    public void offlineButtonLeadsBackToOfflineFrames() {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity.findViewById(R.id.online_bg_layout).performClick();
        ShadowPausedAsyncTask.reset();
        activity.offlineButton.performClick();
        assertEquals(View.VISIBLE, activity.offlineBgRecycler.getVisibility());
        assertEquals(View.GONE, activity.offlineButton.getVisibility());
    }

    /**
     * A malformed feed (a category name that breaks the JSON) shows the server-busy toast and
     * leaves the grid empty.
     */
    @Test
    public void malformedFeedShowsToast() throws Exception {
        File data = Files.createTempDirectory("feed").toFile();
        new File(data, "backgrounds/Bad\"Name").mkdirs();
        System.setProperty("stubserver.data", data.getPath());
        try {
            activity.findViewById(R.id.online_bg_layout).performClick();
            await(() -> "Server Busy. Try Again!!!".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(0, activity.categoryAdapter.getCount());
        } finally {
            System.clearProperty("stubserver.data");
        }
    }

    /**
     * Packs from the server; a pack downloads as a zip, is unpacked into its folder and
     * listed; a tapped sticker goes on the photo.
     */
    @Test
    public void onlineStickerPackDownloadsAndStickerGoesOnPhoto() throws Exception {
        activity.findViewById(R.id.online_sticker_layout).performClick();
        await(() -> activity.zipStickerAdapter.getItemCount() > 0 && activity.onlineStickerRecycler.getChildCount() > 0);
        String pack = activity.zipStickers.get(0).getName();
        activity.onlineStickerRecycler.getChildAt(0).findViewById(R.id.homeimage).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // started online, the splash made no app folder; the download runs before the thumbnail
        // save that would make it
        assertTrue(appFolder.delete());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        dialog.findViewById(R.id.btn_download).performClick();
        File folder = new File(appFolder, "Stickers/" + pack);
        await(() -> dialog.findViewById(R.id.recycler) != null && ((RecyclerView) dialog.findViewById(R.id.recycler)).getChildCount() > 0);
        String[] files = folder.list();
        assertTrue(files.length > 0);
        assertFalse(new File(folder, pack + ".zip").exists());
        int before = activity.frameImgLayout.getChildCount();
        tapChild((RecyclerView) dialog.findViewById(R.id.recycler), 0);
        assertEquals(before + 1, activity.frameImgLayout.getChildCount());
        assertSame(activity.activeSticker, activity.frameImgLayout.getChildAt(before));
        assertFalse(dialog.isShowing());
    }

    /**
     * Rule: a zip entry that points outside the pack folder is skipped; the others are unpacked
     * and the archive is removed.
     */
    @Test
    public void zipEntryOutsideFolderIsSkipped() throws Exception {
        File folder = new File(appFolder, "pack");
        folder.mkdirs();
        File zip = new File(folder, "pack.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : new String[]{"../evil.png", "ok.png"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(new byte[]{1, 2, 3});
                out.closeEntry();
            }
        }
        new StickerPackAdapter(activity, new ArrayList<>()).new ZipExtractor().unzip(zip.getPath(), folder.getPath());
        assertTrue(new File(folder, "ok.png").isFile());
        assertFalse(new File(appFolder, "evil.png").exists());
        assertFalse(zip.exists());
    }

    /**
     * The sliders set brush size and offset, a stroke erases, undo and redo take it back
     * and forth, and leaving the eraser makes the erased photo, cut to its visible part, the photo.
     */
    @Test
    public void eraserErasesUndoesRedoesAndCommits() {
        activity.findViewById(R.id.eraser_layout).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.topLayout.getVisibility());
        assertEquals(200, activity.drawLayer.getWidth());
        activity.brushSizeSeekBar.setProgress(0);
        activity.offsetSeekBar.setProgress(200);
        stroke(200 + 5);
        assertEquals(0, alphaAt(100, 5));
        assertEquals(255, alphaAt(100, 25));
        activity.undoButton.performClick();
        assertEquals(255, alphaAt(100, 5));
        activity.redoButton.performClick();
        assertEquals(0, alphaAt(100, 5));

        activity.findViewById(R.id.eraser_layout).performClick();
        Bitmap photo = OldMen_FaceApp_Palladium_EditActivity.currentBitmap;
        assertEquals(View.GONE, activity.topLayout.getVisibility());
        assertEquals(200, photo.getWidth());
        assertTrue(photo.getHeight() < 290 && photo.getHeight() > 270);
        assertSame(photo, ((BitmapDrawable) activity.displayImg.getDrawable()).getBitmap());
    }

    /**
     * Rule: at most ten strokes can be undone; the eleventh bakes the oldest into the base, so it
     * stays erased after undoing everything. A new stroke empties the redo stack.
     */
    @Test
    public void historyKeepsTenStrokes() {
        activity.findViewById(R.id.eraser_layout).performClick();
        activity.brushSizeSeekBar.setProgress(0);
        activity.offsetSeekBar.setProgress(0);
        for (int i = 0; i < 11; i++)
            stroke(10 + 25 * i);
        assertEquals(10, activity.strokeHistory.size());
        for (int i = 0; i < 11; i++)
            activity.undo();
        assertEquals(0, alphaAt(100, 10));
        assertEquals(255, alphaAt(100, 35));
        assertFalse(activity.undoButton.isEnabled());
        assertTrue(activity.redoButton.isEnabled());
        stroke(290);
        assertEquals(0, activity.redoStrokes.size());
        assertFalse(activity.redoButton.isEnabled());
    }

    /**
     * Rule: a sticker moves with the finger, its scale handle (bottom right) grows it, and its
     * mirror handle (top right) flips it left to right.
     */
    @Test
    public void stickerMovesScalesAndMirrors() {
        Bitmap art = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        new Canvas(art).drawColor(Color.MAGENTA);
        for (int x = 50; x < 100; x++)
            for (int y = 0; y < 50; y++)
                art.setPixel(x, y, Color.CYAN);
        activity.addStickerFromBitmap(art);
        idle();
        StickerView sticker = activity.activeSticker;
        int[] box = box(sticker, Color.MAGENTA);
        int width = (box[2] - box[0] + 1) * 2;
        int height = box[3] - box[1] + 1;
        float cx = box[0] + width / 2f, cy = box[1] + height / 2f;

        touch(sticker, MotionEvent.ACTION_DOWN, cx, cy);
        touch(sticker, MotionEvent.ACTION_MOVE, cx + 10, cy + 20);
        touch(sticker, MotionEvent.ACTION_UP, cx + 10, cy + 20);
        int[] moved = box(sticker, Color.MAGENTA);
        assertEquals(box[0] + 10, moved[0]);
        assertEquals(box[1] + 20, moved[1]);

        float right = moved[0] + width, bottom = moved[1] + height;
        tap(sticker, right, moved[1]);
        assertTrue(box(sticker, Color.CYAN)[0] < box(sticker, Color.MAGENTA)[0]);

        touch(sticker, MotionEvent.ACTION_DOWN, right, bottom);
        touch(sticker, MotionEvent.ACTION_MOVE, right + width / 2f, bottom + height / 2f);
        touch(sticker, MotionEvent.ACTION_UP, right + width / 2f, bottom + height / 2f);
        int[] scaled = box(sticker, Color.CYAN);
        assertEquals(width, scaled[2] - scaled[0] + 1, 2.0);
    }

    /**
     * Bounds {left, top, right, bottom} of the view's pixels of one colour.
     */
    private static int[] box(View view, int color) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        int w = shot.getWidth();
        int[] pixels = new int[w * shot.getHeight()];
        shot.getPixels(pixels, 0, w, 0, 0, w, shot.getHeight());
        int[] box = {Integer.MAX_VALUE, Integer.MAX_VALUE, -1, -1};
        for (int y = 0; y < shot.getHeight(); y++)
            for (int x = 0; x < w; x++)
                if (pixels[y * w + x] == color) {
                    box[0] = Math.min(box[0], x);
                    box[1] = Math.min(box[1], y);
                    box[2] = Math.max(box[2], x);
                    box[3] = Math.max(box[3], y);
                }
        assertTrue(box[2] >= 0);
        return box;
    }
}
