/*
 * Robolectric tests that drive StoreActivity, SeeMoreActivity and DownloadBackgroundActivity
 * against a StubServer whose files come from the folder named by the "stubserver.data" system
 * property, which tests set and dataBack clears. setUp mounts external storage and creates the app
 * folder that downloads land in. Tests wait on UI state with SettingsScreenTest.waitFor, read the
 * sticker grid through the static StickerFragment.gridView, and check the intents the screens
 * start with shadowOf. RecyclerViews are given a size by layout before their rows are read,
 * because without a size they create no child rows.
 */
package com.valvolix.old.my.look.face.app;

import static com.valvolix.old.my.look.face.app.SettingsScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvolix.old.my.look.face.app.Class.BackgroundImage;
import com.valvolix.old.my.look.face.app.fragments.StickerFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The store's sticker and background tabs, See More and the download screen,
 * against the stand-in server; offline, a malformed feed and an already downloaded pack.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreScreensTest {

    /**
     * Base URL from StubServer.start(); expected image URLs are built as server + "/files/...".
     */
    String server;
    /**
     * Folder under external storage where the app is expected to save sticker packs, thumbnails
     * and backgrounds.
     */
    File app;

    @Before
    public void setUp() {
        server = StubServer.start();
        // Without a mounted state, the external storage folder would not count as writable for the
        // app or for mkdirs below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The app folder, as the splash creates it.
        app = new File(Environment.getExternalStorageDirectory(), "Old Face");
        app.mkdirs();
    }

    @After
    public void dataBack() {
        // Clears the property so a temp folder set by one test does not carry into the next; tests
        // that set nothing use the server's own data.
        System.clearProperty("stubserver.data");
    }

    @Test
    public void stickerPackDownloadsUnpacksAndPicksIntoEdit() throws Exception {
        // Copies both packs into a temp folder so this test can rename Fun.zip away without
        // touching stubs/data.
        File data = Files.createTempDirectory("store-data").toFile();
        // zip is where the server finds the pack; moving it to away makes the download fail until
        // it is moved back.
        File zip = new File(data, "stickers/Fun.zip"), away = new File(data, "Fun.zip");
        new File(data, "stickers").mkdirs();
        for (String file : new String[] {"Fun.zip", "Fun.png", "Mustache.zip", "Mustache.png"})
            Files.copy(new File("stubs/data/stickers", file).toPath(), new File(data, "stickers/" + file).toPath());
        System.setProperty("stubserver.data", data.getPath());
        StoreActivity store = Robolectric.setupActivity(StoreActivity.class);
        // Two packs, Fun and Mustache, are served.
        GridView grid = stickerGrid(2);
        // Builds the row straight from the adapter; the grid itself is never laid out.
        View fun = grid.getAdapter().getView(0, null, grid);
        assertEquals("Fun", ((TextView) fun.findViewById(R.id.video_nm)).getText().toString());
        fun.findViewById(R.id.homeimage).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Fun", ((TextView) dialog.findViewById(R.id.txt)).getText().toString());
        // A failed download leaves no pack folder and keeps the dialog for another try.
        assertTrue(zip.renameTo(away));
        dialog.findViewById(R.id.btn_download).performClick();
        // The newest dialog after the click is the download progress dialog, and its closing marks
        // the end of the attempt.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        assertTrue(!new File(app, "Stickers/Fun").exists());
        assertTrue(away.renameTo(zip));
        // Second click in the same dialog, now with the zip back in place.
        dialog.findViewById(R.id.btn_download).performClick();

        // The pack dialog gains its sticker list only after the zip is unpacked.
        waitFor(() -> dialog.findViewById(R.id.recycler) != null);
        File pack = new File(app, "Stickers/Fun");
        String[] names = pack.list();
        // File.list gives no set order, so the names are sorted before comparing.
        Arrays.sort(names);
        assertEquals("[h1.png, h2.png]", Arrays.toString(names));
        // The pack thumbnail is written separately from the unpacked stickers, so the test waits
        // for it to have content.
        waitFor(() -> new File(app, "StickerThumbs/Fun.png").length() > 0);
        RecyclerView list = dialog.findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is the second sticker; its path travels to the edit screen in the "sticker" extra.
        tap(list, 1);
        Intent edit = shadowOf(store).getNextStartedActivity();
        assertEquals(OldMen_FaceApp_Palladium_EditActivity.class.getName(), edit.getComponent().getClassName());
        File sticker = new File(edit.getStringExtra("sticker"));
        assertEquals(pack.getAbsolutePath(), sticker.getParent());
        assertTrue(sticker.isFile());
    }

    @Test
    public void downloadedPackListsItsStickersAtOnce() throws Exception {
        File pack = new File(app, "Stickers/Mustache");
        // A pack folder already holding one file stands for a downloaded Mustache pack.
        pack.mkdirs();
        Files.copy(new File("stubs/data/stickers/Mustache.png").toPath(), new File(pack, "m1.png").toPath());
        Robolectric.setupActivity(StoreActivity.class);
        GridView grid = stickerGrid(2);
        // Position 1 is the second pack in the grid.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.homeimage).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No download button, and the list shows the one local file rather than the served pack's
        // contents.
        assertNull(dialog.findViewById(R.id.btn_download));
        assertEquals(1, ((RecyclerView) dialog.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void offlineOffersRetryThatLoadsOnceOnline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marking every network disconnected makes the app's connectivity check report offline.
        NetworkInfo[] networks = cm.getAllNetworkInfo();
        for (NetworkInfo network : networks)
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        StoreActivity store = Robolectric.setupActivity(StoreActivity.class);
        // Even offline, the grid gets an adapter, which stays empty.
        waitFor(() -> StickerFragment.gridView.getAdapter() != null);
        waitFor(() -> store.findViewById(R.id.snackbar_action) != null);
        assertEquals("Try again!", ((TextView) store.findViewById(R.id.snackbar_text)).getText().toString());
        assertEquals(0, StickerFragment.gridView.getAdapter().getCount());

        for (NetworkInfo network : networks)
            shadowOf(network).setConnectionStatus(NetworkInfo.State.CONNECTED);
        store.findViewById(R.id.snackbar_action).performClick();
        stickerGrid(2);
    }

    @Test
    public void packWithoutThumbnailMakesMalformedFeed() throws Exception {
        File data = Files.createTempDirectory("store-data").toFile();
        new File(data, "stickers").mkdirs();
        // Fun.zip without Fun.png leaves the pack with no thumbnail, which the app answers with
        // the busy toast and an empty grid.
        Files.copy(new File("stubs/data/stickers/Fun.zip").toPath(), new File(data, "stickers/Fun.zip").toPath());
        System.setProperty("stubserver.data", data.getPath());
        Robolectric.setupActivity(StoreActivity.class);
        waitFor(() -> "server is busy.Try Again!!!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, StickerFragment.gridView.getAdapter().getCount());
    }

    @Test
    public void feedsThatFailAfterTheStoreIsLeftShowNothing() throws Exception {
        File data = Files.createTempDirectory("store-data").toFile();
        // a pack without thumbnail and a category name that breaks the JSON
        new File(data, "stickers").mkdirs();
        Files.copy(new File("stubs/data/stickers/Fun.zip").toPath(), new File(data, "stickers/Fun.zip").toPath());
        // The quote in the folder name lands in the background feed's category name.
        new File(data, "backgrounds/Bad\"Name").mkdirs();
        System.setProperty("stubserver.data", data.getPath());
        ArrayList<Runnable> tasks = new ArrayList<>();
        // AsyncTasks are queued in tasks instead of running, so the test decides when each one
        // runs.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        ActivityController<StoreActivity> store = Robolectric.buildActivity(StoreActivity.class).setup();
        // Restores the normal executor once setup has queued its tasks.
        ShadowPausedAsyncTask.reset();
        // the sticker preload is done; the feeds answer once the user has left
        tasks.remove(0).run();
        // Delivers the finished preload's result on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        store.pause().stop().destroy();
        // The two remaining tasks are the sticker and background feeds.
        assertEquals(2, tasks.size());
        for (Runnable task : tasks)
            task.run();
        // Their results arrive after destroy; neither may toast, although the same malformed feed
        // toasts while the store is open.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void stripMarksOnlyTheSavedImageAfterScrolling() throws Exception {
        serveTwelveNatureImages(app, "n10.png");
        StoreActivity store = Robolectric.setupActivity(StoreActivity.class);
        ((ViewGroup) ((TabLayout) store.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(1).performClick();
        GridView grid = store.findViewById(R.id.background_recyclerMain);
        // A single category, Nature, is served.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        RecyclerView strip = grid.getAdapter().getView(0, null, grid).findViewById(R.id.sub_category_recycler);
        layout(strip);
        // Position 0 is n10.png, the saved image.
        assertEquals(R.drawable.oldmen_faceapp_palladium_ic_downloaded, icon(strip.getChildAt(0)));
        // Eight scrolls of 100 px move the 480 px strip to its end.
        for (int i = 0; i < 8; i++)
            strip.scrollBy(100, 0);
        // Position 11 is the twelfth image, n21.png.
        assertEquals(11, strip.getChildAdapterPosition(strip.getChildAt(strip.getChildCount() - 1)));
        // Rows reused after scrolling must drop the downloaded mark that n10's row showed.
        for (int i = 0; i < strip.getChildCount(); i++)
            assertEquals(R.drawable.oldmen_faceapp_palladium_ic_not_download, icon(strip.getChildAt(i)));
    }

    /** Serves a Nature category of twelve images, n10.png to n21.png, of which one is saved. */
    static void serveTwelveNatureImages(File app, String saved) throws Exception {
        // Every image is a copy of autumn.png; only the names differ.
        File data = Files.createTempDirectory("store-data").toFile();
        new File(data, "backgrounds/Nature").mkdirs();
        for (int i = 10; i < 22; i++)
            Files.copy(new File("stubs/data/backgrounds/Nature/autumn.png").toPath(), new File(data, "backgrounds/Nature/n" + i + ".png").toPath());
        new File(app, "Backgrounds/Nature").mkdirs();
        // Copying the saved image into the app folder marks it downloaded; saved must be one of
        // n10.png to n21.png, or the copy throws.
        Files.copy(new File(data, "backgrounds/Nature/" + saved).toPath(), new File(app, "Backgrounds/Nature/" + saved).toPath());
        System.setProperty("stubserver.data", data.getPath());
    }

    /** The drawable resource a strip item's download mark shows. */
    static int icon(View item) {
        // getCreatedFromResId gives the drawable resource the mark was loaded from, which tests
        // compare with R.drawable ids.
        return shadowOf(((ImageView) item.findViewById(R.id.btn_download)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void backgroundTabStripAndSeeMoreOpenDownloadScreen() {
        StoreActivity store = Robolectric.setupActivity(StoreActivity.class);
        TabLayout tabs = store.findViewById(R.id.tabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) store.findViewById(R.id.mainPager)).getCurrentItem());
        GridView grid = store.findViewById(R.id.background_recyclerMain);
        // Two categories are served by default, Nature first.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        View nature = grid.getAdapter().getView(0, null, grid);
        assertEquals("Nature", ((TextView) nature.findViewById(R.id.category_name)).getText().toString());
        RecyclerView strip = nature.findViewById(R.id.sub_category_recycler);
        layout(strip);
        // Nature holds three images; strip row 1 is green_field.png.
        assertEquals(3, strip.getAdapter().getItemCount());
        strip.getChildAt(1).findViewById(R.id.sub_category_img).performClick();
        Intent download = shadowOf(store).getNextStartedActivity();
        assertEquals(DownloadBackgroundActivity.class.getName(), download.getComponent().getClassName());
        // The download screen gets the full image URL and the category name as extras.
        assertEquals(server + "/files/backgrounds/Nature/green_field.png", download.getStringExtra("image"));
        assertEquals("Nature", download.getStringExtra("name"));

        nature.findViewById(R.id.show_more).performClick();
        Intent more = shadowOf(store).getNextStartedActivity();
        // See More receives the category's whole image list, serialised in the "Seemore" extra.
        assertEquals(3, ((ArrayList<BackgroundImage>) more.getSerializableExtra("Seemore")).size());
        SeeMoreActivity seeMore = Robolectric.buildActivity(SeeMoreActivity.class, more).setup().get();
        assertEquals("Nature", ((TextView) seeMore.findViewById(R.id.toolbar_txt)).getText().toString());
        GridView moreGrid = seeMore.findViewById(R.id.grid);
        // Item 2 of the See More grid is sunny_hill.png, which opens the same download screen with
        // the same extras.
        moreGrid.performItemClick(moreGrid.getAdapter().getView(2, null, moreGrid), 2, 2);
        Intent fromMore = shadowOf(seeMore).getNextStartedActivity();
        assertEquals(server + "/files/backgrounds/Nature/sunny_hill.png", fromMore.getStringExtra("image"));
        assertEquals("Nature", fromMore.getStringExtra("name"));
    }

    @Test
    public void downloadScreenSavesThenUsesImage() {
        String url = server + "/files/backgrounds/Party/star.png";
        DownloadBackgroundActivity screen = openDownload(url, "Party");
        View download = screen.findViewById(R.id.btn_download), useNow = screen.findViewById(R.id.btn_usenow);
        assertEquals(View.GONE, useNow.getVisibility());
        download.performClick();
        waitFor(() -> useNow.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, download.getVisibility());
        // The file is saved under the category folder, keeping the name from the URL.
        assertTrue(new File(app, "Backgrounds/Party/star.png").length() > 0);
        useNow.performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(OldMen_FaceApp_Palladium_EditActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen gets the URL in "bg_pass", not the local path.
        assertEquals(url, edit.getStringExtra("bg_pass"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void savedImageShowsUseNowAtOnce() throws Exception {
        new File(app, "Backgrounds/Nature").mkdirs();
        // A file already in the category folder makes the screen offer Use Now without
        // downloading.
        Files.copy(new File("stubs/data/backgrounds/Nature/autumn.png").toPath(), new File(app, "Backgrounds/Nature/autumn.png").toPath());
        DownloadBackgroundActivity screen = openDownload(server + "/files/backgrounds/Nature/autumn.png", "Nature");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_usenow).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_download).getVisibility());
    }

    private DownloadBackgroundActivity openDownload(String url, String category) {
        // Supplies the same two extras the store and See More pass, "image" and "name".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadBackgroundActivity.class)
                .putExtra("image", url).putExtra("name", category);
        // setup() runs create, start and resume, so the buttons already show their first state.
        return Robolectric.buildActivity(DownloadBackgroundActivity.class, intent).setup().get();
    }

    private static GridView stickerGrid(int packs) {
        // Reads the static field, so it gives the grid of the most recently created
        // StickerFragment.
        waitFor(() -> StickerFragment.gridView.getAdapter() != null && StickerFragment.gridView.getAdapter().getCount() == packs);
        return StickerFragment.gridView;
    }

    private static void layout(View view) {
        // A fixed width of 480 px and a height of at most 400 px give the RecyclerView room to
        // create its rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** A finger tap on the list's row at position. */
    private static void tap(RecyclerView list, int position) {
        // Lays out first, because findViewByPosition returns rows only after layout.
        layout(list);
        View row = list.getLayoutManager().findViewByPosition(position);
        // Taps the middle of the row, so the touch falls inside it.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event at the same point, a short press rather
        // than a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click work the list posted to the main thread, so its effects can be checked
        // straight away.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
