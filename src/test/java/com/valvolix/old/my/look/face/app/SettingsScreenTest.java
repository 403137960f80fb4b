/*
 * Drives the settings list under Robolectric. Before each test, open starts StubServer and builds
 * the activity. click performs an item click on one row and drains the main looper, and waitFor
 * polls a condition while idling, so replies produced off the main looper can arrive. One test
 * checks each of the four rows and the back button. The other rewrites the server's versions file
 * through the stubserver.data property, which dataBack clears after every test so later tests see
 * the default data.
 */
package com.valvolix.old.my.look.face.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The settings rows, with check-update reading the stand-in server's store page.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    /**
     * Set fresh by open for each test; click reads its rows from list's adapter.
     */
    OldMen_FaceApp_Palladium_Setting_Activity activity;
    ListView list;

    @Before
    public void open() {
        StubServer.start();
        activity = Robolectric.setupActivity(OldMen_FaceApp_Palladium_Setting_Activity.class);
        list = activity.findViewById(R.id.listview);
    }

    @After
    public void dataBack() {
        System.clearProperty("stubserver.data");
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void rowsDoWhatTheySay() {
        // The title is as large as the dimension, at any density.
        assertEquals(activity.getResources().getDimension(R.dimen.txt_size), ((TextView) activity.findViewById(R.id.toolbar_txt)).getTextSize(), 0.01f);
        // Row order is 0 about, 1 check update, 2 rate, 3 share, which the clicks below rely on.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Check Update", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.txt)).getText().toString());

        click(0);
        // The about row opens a dialog whose standard message view holds the share text.
        TextView about = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.app_share_text), about.getText().toString());
        click(1);
        // The store page carries 1.1 while the app is 1.0: the upgrade dialog opens.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txt_info) != null);
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertEquals("Version 1.1 is available.", ((TextView) upgrade.findViewById(R.id.txt_info)).getText().toString());
        upgrade.dismiss();

        click(2);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.valvolix.old.my.look.face.app", rate.getDataString());
        click(3);
        // The share row starts a chooser, and the send intent itself is wrapped in the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.valvolix.old.my.look.face.app"));

        activity.findViewById(R.id.btn_back).performClick();
        // isFinishing being true shows the back button finished the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkUpdateTellsLatestAndUnreachable() throws Exception {
        // A new temp directory per run holds only versions.properties; while stubserver.data
        // points at it, the store reports 1.0, equal to the app, so only a toast appears.
        File data = Files.createTempDirectory("store-data").toFile();
        Files.writeString(new File(data, "versions.properties").toPath(), "com.valvolix.old.my.look.face.app=1.0\n");
        System.setProperty("stubserver.data", data.getPath());
        click(1);
        waitFor(() -> "You have the latest version.".equals(ShadowToast.getTextOfLatestToast()));

        // A package the store does not know answers 404: the user is told the check failed.
        Files.writeString(new File(data, "versions.properties").toPath(), "other.app=2.0\n");
        // The file is rewritten in place and the property still points at the same directory, so
        // this check sees the new contents.
        click(1);
        waitFor(() -> "Could not check for updates. Try again later.".equals(ShadowToast.getTextOfLatestToast()));
    }

    private void click(int row) {
        // Passes row as both position and id, with a view freshly inflated by the adapter rather
        // than one taken from the laid-out list.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) {
        // Up to 100 rounds of idle plus 50 ms of real sleep, about 5 s of wall time; stops as soon
        // as the condition holds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Interruption becomes an AssertionError, so callers need not declare
                // InterruptedException.
                throw new AssertionError(e);
            }
        }
        // Fails the test if the condition never held within the rounds.
        assertTrue(done.getAsBoolean());
    }
}
