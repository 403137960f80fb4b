/*
 * Exercises the app's first screens against StubServer, which starts once for the whole class.
 * Before each test, reset clears the static state that outlives a test in the same run: the
 * AppManager lists and flags, the interstitial and the crop bitmap. The splash is then built with
 * launch. Steps that wait on a network reply poll with await, while steps that wait on a posted
 * delay advance simulated time with idleFor. serveConfig copies the default config into a temp
 * folder with a regex edit and points stubserver.data at it, and restore clears that property
 * after each test. answer plays the system's reply to the splash's permission request.
 */
package com.valvolix.old.my.look.face.app;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dorvonia.AdIds;
import dorvonia.AppManager;
import dorvonia.OldMen_FaceApp_Palladium_ExitActivity;
import dorvonia.OldMen_FaceApp_Palladium_SplashActivity;
import stubserver.StubServer;

/**
 * The splash, the remote config, the exit screen, the ads and the start screen, driven
 * from the launcher against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAndStartTest {

    /**
     * Order matters: answer compares the requested names with this array element by element.
     */
    static final String[] PERMISSIONS = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA};
    /**
     * Prefix of the store web link the app builds; tests append a package name to it.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=";

    /**
     * A fresh folder for each test, removed afterwards; serveConfig writes its config here.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    Application app;

    @BeforeClass
    public static void server() {
        // Runs once per class; only the data directory property is reset between tests.
        StubServer.start();
    }

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        // These statics survive from test to test in the same run; clearing them keeps counts such
        // as two apps from adding to an earlier test's.
        AppManager.apps.clear();
        AppManager.specialApps.clear();
        // Both flags start true, so each test sees ads and the app enabled unless its config says
        // otherwise.
        AppManager.adsEnabled = true;
        AppManager.appEnabled = true;
        AdIds.interstitialAd = null;
        OldMen_FaceApp_Palladium_StartActivity.cropBitmap = null;
    }

    @After
    public void restore() {
        System.clearProperty("stubserver.data");
    }

    /** The splash as the launcher opens it. */
    Activity launch(boolean granted) {
        // Without the grant, the splash asks for the permissions during setup, and answer then
        // replies to that request.
        if (granted)
            shadowOf(app).grantPermissions(PERMISSIONS);
        // Uses the package's own launch intent, so the splash gets the same action and category as
        // when opened from the launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(OldMen_FaceApp_Palladium_SplashActivity.class, launcher).setup().get();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds of idle plus 25 ms of real sleep, about 10 s; it never asserts, so
        // callers check the outcome themselves.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A last idle runs whatever was posted in the round in which the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent awaitNext(Activity activity) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        // peek leaves the intent queued for the get below; if the wait ran out, get returns null
        // and assertOpens fails on it.
        await(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    /** The start screen the online splash opens, with the config's app lists. */
    OldMen_FaceApp_Palladium_StartActivity startScreen() throws InterruptedException {
        // Needs the online path: a granted splash must reach the start screen, with the config
        // already loaded into AppManager.
        Intent next = awaitNext(launch(true));
        // The start screen is built from the splash's own intent, so any extras the splash set
        // reach it.
        return Robolectric.buildActivity(OldMen_FaceApp_Palladium_StartActivity.class, next).setup().get();
    }

    /** Serves the registered config with the given change to its text. */
    void serveConfig(String from, String to) throws Exception {
        // A relative path resolved against the working directory, so the tests must run from the
        // project root.
        String config = new String(Files.readAllBytes(new File("stubs/data/apps/YOUR_APPLICATION_CODE.json").toPath()), StandardCharsets.UTF_8);
        File apps = tmp.newFolder("apps");
        // from is a regular expression applied by replaceAll to the whole file, so callers escape
        // braces, brackets and quotes accordingly.
        Files.write(new File(apps, "YOUR_APPLICATION_CODE.json").toPath(), config.replaceAll(from, to).getBytes(StandardCharsets.UTF_8));
        // The data root is the temp folder, holding apps/YOUR_APPLICATION_CODE.json in the same
        // layout as stubs/data.
        System.setProperty("stubserver.data", tmp.getRoot().getPath());
    }

    SharedPreferences prefs() {
        // The preference file the app caches its config in; tests seed it and read it directly.
        return app.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        assertNotNull(intent);
        // The class is compared by name because the intent carries only a component name.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    void offline() {
        // A null active network puts the app on its offline branch.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Answers the splash's pending permission request as the system's dialog does. */
    static void answer(Activity splash, int... results) {
        // The request appears as a started activity carrying the system's permission action;
        // taking it also removes it from the queue.
        Intent request = shadowOf(splash).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        assertArrayEquals(PERMISSIONS, request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        // The internal prefix and request code 1 route this result to the activity's permission
        // callback, as the framework does. The results are passed as given, so an empty array
        // stands for an interrupted request.
        shadowOf(splash).internalCallDispatchActivityResult("@android:requestPermissions:", 1, Activity.RESULT_OK,
                new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, PERMISSIONS)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    @Test
    public void permissionsAskedThenGrantedGoOn() throws Exception {
        Activity splash = launch(false);
        // Grants at the package level too, so any later permission check agrees with the results
        // answered below.
        shadowOf(app).grantPermissions(PERMISSIONS);
        int granted = PackageManager.PERMISSION_GRANTED;
        answer(splash, granted, granted, granted);
        assertOpens(OldMen_FaceApp_Palladium_StartActivity.class, awaitNext(splash));
    }

    @Test
    public void deniedPermissionShowsToastAndAsksAgainAfter3s() {
        // Offline keeps the network out of this test, so no reply can start a screen while the
        // timing is checked.
        offline();
        Activity splash = launch(false);
        // An interrupted request delivers no results: a denial.
        answer(splash);
        assertEquals("Please Give Permission To Use Application", ShadowToast.getTextOfLatestToast());
        // Just over 3 s after the denial the splash asks again, which queues a second request for
        // answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        // Two grants and one denial still count as a denial.
        answer(splash, 0, 0, PackageManager.PERMISSION_DENIED);
        assertEquals("Please Give Permission To Use Application", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        // At 2.9 s after the second denial nothing has been started; a further 0.2 s, 3.1 s in
        // total, brings the third request.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // All-zero results are all grants; answer itself asserts that the third request was made.
        answer(splash, 0, 0, 0);
    }

    @Test
    public void onlineStartRegistersCachesConfigAndOpensStart() throws Exception {
        Activity splash = launch(true);
        assertOpens(OldMen_FaceApp_Palladium_StartActivity.class, awaitNext(splash));
        assertTrue(splash.isFinishing());
        // Registration fills two apps and two special apps from the default config and caches its
        // fields in MyPREFERENCES.
        assertEquals(2, AppManager.apps.size());
        assertEquals("Beard & Moustache Booth", AppManager.apps.get(1).getTitle());
        assertEquals(2, AppManager.specialApps.size());
        assertTrue(prefs().getBoolean("appStatus", false));
        assertEquals(AppManager.sharingText, prefs().getString("sharingText", null));
        // fullAds caches the interstitial id that the config carries.
        assertEquals("STAND_IN_INTERSTITIAL_ID", prefs().getString("fullAds", null));
        assertEquals("https://play.google.com/store/apps/developer?id=Valvolix", prefs().getString("accountLink", null));
    }

    @Test
    public void statusFalseShowsUpgradeDialogWhoseButtonOpensNewLink() throws Exception {
        // Turns the config's status field to false, so the splash shows the upgrade dialog instead
        // of moving on.
        serveConfig("\"status\": true", "\"status\": false");
        Activity splash = launch(true);
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's info text is the config's sharing text.
        assertEquals(AppManager.sharingText, ((TextView) dialog.findViewById(R.id.txt_info)).getText().toString());
        assertFalse(prefs().getBoolean("appStatus", true));
        dialog.findViewById(R.id.btn_upgrade).performClick();
        // The upgrade button opens the app's own store web link, and the splash stays open behind
        // it.
        assertView(STORE + app.getPackageName(), shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void missingAccountLinkShowsDatabaseProblemButKeepsWhatWasPut() throws Exception {
        // The regex also removes the comma before accountLink, so the JSON stays valid.
        serveConfig(",\\s*\"accountLink\"\\s*:\\s*\"[^\"]*\"", "");
        Activity splash = launch(true);
        await(() -> "Database Problem!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Database Problem!", ShadowToast.getTextOfLatestToast());
        // Fields stored before the missing one stay stored: appStatus is true, accountLink is
        // absent and no screen opens.
        assertTrue(prefs().getBoolean("appStatus", false));
        assertFalse(prefs().contains("accountLink"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void successFalseFillsNothingCachesNothingAndStays() throws Exception {
        // The server puts success true first; the file's later success false is the one read.
        serveConfig("^\\{", "{\"success\": false,");
        Activity splash = launch(true);
        // The reply is handled once its (empty) edit is committed.
        await(() -> app.getSharedPreferencesPath("MyPREFERENCES").exists());
        assertTrue(app.getSharedPreferencesPath("MyPREFERENCES").exists());
        assertEquals(0, AppManager.apps.size() + AppManager.specialApps.size());
        // With success false nothing is cached, no toast appears and the splash stays.
        assertFalse(prefs().contains("appStatus"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void failedRegistrationGoesOnWithCachedConfig() throws Exception {
        // The app reads its server address from app.server; the test points it at a loopback
        // address where it expects no server, so registration fails.
        String server = System.getProperty("app.server");
        System.setProperty("app.server", "http://127.0.0.1:1");
        try {
            prefs().edit().putString("sharingText", "cached share").commit();
            Activity splash = launch(true);
            assertOpens(OldMen_FaceApp_Palladium_StartActivity.class, awaitNext(splash));
            assertEquals("cached share", AppManager.sharingText);
        } finally {
            // Restored in finally; setProperty throws on a null value, so this relies on
            // app.server being set for the test JVM.
            System.setProperty("app.server", server);
        }
    }

    @Test
    public void offlineStartReplaysCacheAndOpensStartAfter3s() {
        // changeAdsStatus true makes the offline splash take its interstitial id from the cached
        // fullAds.
        prefs().edit().putString("sharingText", "cached share").putBoolean("changeAdsStatus", true).putString("fullAds", "CACHED_FULL").commit();
        offline();
        Activity splash = launch(true);
        // The cache is replayed during setup, before any simulated time passes.
        assertEquals("cached share", AppManager.sharingText);
        assertEquals("CACHED_FULL", AppManager.fullAdId);
        // The start screen opens only after 3 s of simulated time: nothing has started at 2.9 s,
        // and the screen has opened by 3.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertOpens(OldMen_FaceApp_Palladium_StartActivity.class, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void offlineWithCachedAppStatusOffShowsUpgradeDialog() {
        // With appStatus false cached, the offline splash shows the upgrade dialog, and its button
        // opens the cached newAppLink.
        prefs().edit().putBoolean("appStatus", false).putString("newAppLink", "https://example.org/new").commit();
        offline();
        Activity splash = launch(true);
        // 4 s covers the 3 s the offline path waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_upgrade).performClick();
        assertView("https://example.org/new", shadowOf(splash).getNextStartedActivity());
        // Only the link opens; the splash starts no next screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void exitScreenGridRateNoAndYes() throws Exception {
        // Started a second time in the same process: the config replaces the app lists.
        startScreen();
        OldMen_FaceApp_Palladium_StartActivity start = startScreen();
        // Back on the start screen opens the exit screen and finishes the start screen.
        start.onBackPressed();
        Intent toExit = shadowOf(start).getNextStartedActivity();
        assertOpens(OldMen_FaceApp_Palladium_ExitActivity.class, toExit);
        assertTrue(start.isFinishing());
        Activity exit = Robolectric.buildActivity(OldMen_FaceApp_Palladium_ExitActivity.class, toExit).setup().get();
        GridView grid = exit.findViewById(R.id.grid_view);
        // The idle lets the grid lay out its children, so the child count reflects the app list.
        shadowOf(Looper.getMainLooper()).idle();
        // Two children rather than four shows the second config load replaced the lists.
        assertEquals(2, grid.getChildCount());
        View second = grid.getChildAt(1);
        assertEquals("Beard & Moustache Booth", ((TextView) second.findViewById(R.id.txt_title)).getText().toString());
        second.performClick();
        // Grid items and the rate button use market links, unlike the start screen's web links.
        assertView("market://details?id=com.example.beardbooth", shadowOf(exit).getNextStartedActivity());
        exit.findViewById(R.id.btn_rate).performClick();
        assertView("market://details?id=" + app.getPackageName(), shadowOf(exit).getNextStartedActivity());
        exit.findViewById(R.id.btn_no).performClick();
        Intent back = shadowOf(exit).getNextStartedActivity();
        assertOpens(OldMen_FaceApp_Palladium_StartActivity.class, back);
        // The no button returns to the start screen with CLEAR_TOP set and finishes the exit
        // screen.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(exit.isFinishing());
        // A second exit screen from the same intent, because the first is already finishing.
        Activity exit2 = Robolectric.buildActivity(OldMen_FaceApp_Palladium_ExitActivity.class, toExit).setup().get();
        exit2.findViewById(R.id.btn_yes).performClick();
        assertTrue(exit2.isFinishing());
        // Yes finishes the screen without starting anything.
        assertNull(shadowOf(exit2).getNextStartedActivity());
    }

    @Test
    public void noAdFillsSoMyCreationOpensWithHiddenBanner() throws Exception {
        OldMen_FaceApp_Palladium_StartActivity start = startScreen();
        // The start screen creates the interstitial, but no ad fills, so it never loads.
        assertNotNull(AdIds.interstitialAd);
        assertFalse(AdIds.interstitialAd.isLoaded());
        // With no loaded interstitial, the click goes straight to the creations screen.
        start.findViewById(R.id.btn_my_creation).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertOpens(OldMen_FaceApp_Palladium_MyCreationActivity.class, next);
        Activity creations = Robolectric.buildActivity(OldMen_FaceApp_Palladium_MyCreationActivity.class, next).setup().get();
        ViewGroup banner = creations.findViewById(R.id.adView);
        // The banner container's first child is the AdView, which is hidden when no ad fills.
        AdView ad = (AdView) banner.getChildAt(0);
        assertEquals(View.GONE, ad.getVisibility());
    }

    @Test
    public void promotedCardOpensItsStorePage() throws Exception {
        StringBuilder promos = new StringBuilder();
        // Six promos, numbered 0 to 5, go in front of the config's two special apps, eight cards
        // in all.
        for (int i = 0; i < 6; i++)
            promos.append("{\"code\": 20").append(i).append(", \"title\": \"Promo ").append(i).append("\", \"packagename\": \"com.example.promo")
                    .append(i).append("\", \"imgpath\": \"{base}/files/apps/age_camera.png\", \"buttoncolor\": \"#000000\"},");
        // The bracket is escaped because the pattern is a regular expression.
        serveConfig("\"specialapplist\": \\[", "\"specialapplist\": [" + promos);
        OldMen_FaceApp_Palladium_StartActivity start = startScreen();
        RecyclerView strip = start.findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Promo 0", ((TextView) strip.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        // After a swipe, each card shows and opens the app at its own position.
        strip.scrollBy(2000, 0);
        shadowOf(Looper.getMainLooper()).idle();
        View card = strip.getChildAt(strip.getChildCount() - 1);
        // Position 7 is the last card: after the six promos come the config's two special apps,
        // and the second of these, photoframes, is the one clicked below.
        assertEquals(7, strip.getChildAdapterPosition(card));
        // Each visible card's title must match specialApps at that card's adapter position.
        for (int i = 0; i < strip.getChildCount(); i++) {
            View shown = strip.getChildAt(i);
            assertEquals(AppManager.specialApps.get(strip.getChildAdapterPosition(shown)).getTitle(),
                    ((TextView) shown.findViewById(R.id.txt_title)).getText().toString());
        }
        card.performClick();
        assertView(STORE + "com.example.photoframes", shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void galleryPickOpensCropAndCancelShowsToast() throws Exception {
        // The device's gallery app, which the picker lists.
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.Pick");
        // Registers a gallery activity for image GET_CONTENT, so the picker has one app to offer.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gallery);
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gallery, filter);
        OldMen_FaceApp_Palladium_StartActivity start = startScreen();
        start.findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(start).getNextStartedActivityForResult();
        // Request code 123 marks the gallery pick; the camera uses 12.
        assertEquals(123, pick.requestCode);
        // The chooser wraps a pick intent aimed at the registered gallery package.
        assertEquals("com.example.gallery", ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());

        // Cancelling yields no data, and the app shows a toast instead of opening crop.
        shadowOf(start).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Image Not Selected", ShadowToast.getTextOfLatestToast());

        Uri uri = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 PNG is served for the uri so the app can decode the picked image.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        start.findViewById(R.id.gallery).performClick();
        pick = shadowOf(start).getNextStartedActivityForResult();
        shadowOf(start).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertOpens(OldMen_FaceApp_Palladium_CropActivity.class, shadowOf(start).getNextStartedActivity());
        // The decoded image is handed to crop through the static cropBitmap.
        assertNotNull(OldMen_FaceApp_Palladium_StartActivity.cropBitmap);
    }

    @Test
    public void cameraPictureOpensCrop() throws Exception {
        OldMen_FaceApp_Palladium_StartActivity start = startScreen();
        start.findViewById(R.id.camera).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(12, shot.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Bitmap photo = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
        // The camera result carries its picture as the data extra, and the app stores that same
        // object, so assertSame holds.
        shadowOf(start).receiveResult(shot.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertOpens(OldMen_FaceApp_Palladium_CropActivity.class, shadowOf(start).getNextStartedActivity());
        assertSame(photo, OldMen_FaceApp_Palladium_StartActivity.cropBitmap);
    }

    @Test
    public void shareRateSettingsAndStoreButtons() throws Exception {
        OldMen_FaceApp_Palladium_StartActivity start = startScreen();
        start.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text ends with the app's store link in parentheses, padded with spaces.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("( " + STORE + app.getPackageName() + " )"));
        start.findViewById(R.id.btn_rate).performClick();
        assertView(STORE + app.getPackageName(), shadowOf(start).getNextStartedActivity());
        start.findViewById(R.id.btn_setting).performClick();
        assertOpens(OldMen_FaceApp_Palladium_Setting_Activity.class, shadowOf(start).getNextStartedActivity());
        // The animated store entry opens StoreActivity.
        start.findViewById(R.id.gif_store).performClick();
        assertOpens(StoreActivity.class, shadowOf(start).getNextStartedActivity());
    }
}
