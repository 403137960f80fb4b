package zz;

import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchShotTest {
    static void shot(View v, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/shot-" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    static void waitIdle(int ms) throws Exception { for (int i = 0; i < ms / 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50);} }

    @Test
    public void shots() throws Exception {
        stubserver.StubServer.start();
        assertSame(RuntimeEnvironment.getApplication(), com.facebook.u.e());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        Activity splash = Robolectric.buildActivity(dorvonia.OldMen_FaceApp_Palladium_SplashActivity.class).setup().get();
        shot(splash.getWindow().getDecorView(), "splash");
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25); next = shadowOf(splash).getNextStartedActivity(); }
        Activity start = Robolectric.buildActivity(com.valvolix.old.my.look.face.app.OldMen_FaceApp_Palladium_StartActivity.class, next).setup().get();
        waitIdle(2000);
        shot(start.getWindow().getDecorView(), "start");
        Activity exit = Robolectric.buildActivity(dorvonia.OldMen_FaceApp_Palladium_ExitActivity.class).setup().get();
        waitIdle(2000);
        shot(exit.getWindow().getDecorView(), "exit");
        dorvonia.AppManager.showUpgradeDialog(exit, dorvonia.AppManager.sharingText, "x");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        shot(d.getWindow().getDecorView(), "popup");
    }
}
