package scratch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.valvolix.old.my.look.face.app.*;
import com.valvolix.old.my.look.face.app.fragments.StickerFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchStoreTest {
    static void pump(int n) throws Exception { for (int i = 0; i < n; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50); } }
    static void shot(View root, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        new File("/tmp/store-shots").mkdirs();
        try (FileOutputStream o = new FileOutputStream("/tmp/store-shots/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test
    public void offline() throws Exception {
        stubserver.StubServer.start();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (android.net.NetworkInfo n : cm.getAllNetworkInfo()) shadowOf(n).setConnectionStatus(android.net.NetworkInfo.State.DISCONNECTED);
        StoreActivity store = Robolectric.setupActivity(StoreActivity.class);
        pump(20);
        shot(store.getWindow().getDecorView(), "store-offline");
    }
    @Test
    public void online() throws Exception {
        String server = stubserver.StubServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(Environment.getExternalStorageDirectory(), "Old Face").mkdirs();
        StoreActivity store = Robolectric.setupActivity(StoreActivity.class);
        pump(20);
        shot(store.getWindow().getDecorView(), "store-stickers");
        GridView g = StickerFragment.gridView;
        g.getChildAt(0).findViewById(R.id.homeimage).performClick();
        pump(10);
        Dialog d = ShadowDialog.getLatestDialog();
        shot(d.getWindow().getDecorView(), "sticker-dialog");
        d.findViewById(R.id.btn_download).performClick();
        pump(20);
        shot(d.getWindow().getDecorView(), "sticker-list");
        d.dismiss();
        ((ViewGroup) ((ViewGroup) store.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(1).performClick();
        pump(20);
        shot(store.getWindow().getDecorView(), "store-backgrounds");
        Intent i = new Intent(store, DownloadBackgroundActivity.class).putExtra("image", server + "/files/backgrounds/Party/star.png").putExtra("name", "Party");
        Activity dl = Robolectric.buildActivity(DownloadBackgroundActivity.class, i).setup().get();
        pump(20);
        shot(dl.getWindow().getDecorView(), "download");
        Activity s = Robolectric.setupActivity(OldMen_FaceApp_Palladium_Setting_Activity.class);
        pump(5);
        shot(s.getWindow().getDecorView(), "settings");
        store.findViewById(R.id.show_more).performClick();
        Activity more = Robolectric.buildActivity(SeeMoreActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        pump(20);
        shot(more.getWindow().getDecorView(), "seemore");
    }
}
