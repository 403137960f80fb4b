package scratch;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.valvolix.old.my.look.face.app.R;
import com.valvolix.old.my.look.face.app.StoreActivity;
import com.valvolix.old.my.look.face.app.fragments.StickerFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchStoreTest {
    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? Integer.toHexString(v.getId()) : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
    @Test
    public void t() throws Exception {
        stubserver.StubServer.start();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (android.net.NetworkInfo n : cm.getAllNetworkInfo()) shadowOf(n).setConnectionStatus(android.net.NetworkInfo.State.DISCONNECTED);
        System.out.println("infos " + cm.getAllNetworkInfo().length);
        StoreActivity store = Robolectric.setupActivity(StoreActivity.class);
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50); }
        dump(store.getWindow().getDecorView(), "");
        System.out.println("snack " + store.findViewById(R.id.snackbar_text));
    }
}
