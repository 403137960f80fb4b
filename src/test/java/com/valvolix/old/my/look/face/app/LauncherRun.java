/*
 * Walks the app from its launcher entry to the start screen under Robolectric. launchFromLauncher
 * resolves the launcher activity and builds it through show. It grants whatever permissions that
 * screen requested, then polls the main looper and opens each activity the current one starts
 * until the start activity is reached. show builds an activity from an explicit intent, lets
 * posted work settle, and draws its decor view into a PNG. The screen counter passes from the test
 * into show, so file names follow the order in which screens appeared.
 */
package com.valvolix.old.my.look.face.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The README's start command: starts the stand-in server, launches the app from its launcher
 * activity with Robolectric as its host, answers the permission request as a user who allows it,
 * follows every screen the app opens until the start screen shows, and writes a PNG of each
 * screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherRun {

    @Test
    public void launchFromLauncher() throws Exception {
        StubServer.start();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity matching MAIN plus LAUNCHER in the app's package; if none
        // matched, get(0) throws and the run stops here.
        String launcher = pm.queryIntentActivities(launch, 0).get(0).activityInfo.name;
        // The resolved name is set as an explicit component because show reads getComponent() to
        // load the class.
        launch.setClassName(RuntimeEnvironment.getApplication(), launcher);
        Activity activity = show(launch, 1);
        // This assumes the first screen asked for permissions while it was being set up.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // The permission request is also recorded as a started activity; taking it here keeps the
        // loop below from treating it as the next screen.
        shadowOf(activity).getNextStartedActivity();
        System.out.println("Permissions asked and allowed: " + String.join(", ", asked));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // A new int array is all zeros and PERMISSION_GRANTED is 0, so every entry reports a
        // grant.
        int[] granted = new int[asked.length];
        activity.onRequestPermissionsResult(1, asked, granted);
        int screen = 2;
        // At most 300 ticks, each 100 ms of simulated time plus 20 ms of real sleep: about 30 s of
        // looper time and 6 s of wall time before the assertion below decides.
        for (int tick = 0; tick < 300 && !(activity instanceof OldMen_FaceApp_Palladium_StartActivity); tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives threads outside the main looper time to post their results.
            Thread.sleep(20);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent without a component is implicit, such as a web link; it is only logged,
            // and the current screen stays.
            if (next != null && next.getComponent() == null)
                System.out.println("Hands on to another app: " + next);
            else if (next != null)
                activity = show(next, screen++);
        }
        assertEquals(OldMen_FaceApp_Palladium_StartActivity.class, activity.getClass());
    }

    private static Activity show(Intent intent, int number) throws Exception {
        // Needs an explicit intent: an implicit one has a null component and throws here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Ten rounds of 50 ms real sleep and an idle let work posted during setup, including from
        // other threads, finish before drawing.
        for (int tick = 0; tick < 10; tick++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; a width or height of zero makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // For example, screen 2 of class OldMen_FaceApp_Palladium_StartActivity is written as
        // target/screens/2-OldMen_FaceApp_Palladium_StartActivity.png, and a rerun overwrites it.
        File file = new File(dir, number + "-" + type.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + number + ": " + type.getSimpleName() + " (" + file + ")");
        return activity;
    }
}
