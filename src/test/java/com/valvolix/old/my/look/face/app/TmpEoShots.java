package com.valvolix.old.my.look.face.app;

import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.graphics.*;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import java.io.*;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TmpEoShots {
    static void idle() throws Exception { for (int i = 0; i < 40; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50);} }
    static void shot(View root, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        new File("/tmp/eo-shots").mkdirs();
        try (FileOutputStream o = new FileOutputStream("/tmp/eo-shots/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    static void touch(View v, int a, float x, float y) { MotionEvent e = MotionEvent.obtain(0,0,a,x,y,0); v.dispatchTouchEvent(e); }
    @Test public void shots() throws Exception {
        StubServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(Environment.getExternalStorageDirectory(), "Old Face").mkdirs();
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(photo); c.drawColor(Color.rgb(200,150,120)); Paint p = new Paint(); p.setColor(Color.BLUE); c.drawCircle(150,200,100,p);
        OldMen_FaceApp_Palladium_CropActivity.croppedBitmap = photo;
        OldMen_FaceApp_Palladium_EditActivity a = Robolectric.buildActivity(OldMen_FaceApp_Palladium_EditActivity.class, new Intent()).setup().get();
        idle();
        View root = a.getWindow().getDecorView();
        a.findViewById(R.id.online_bg_layout).performClick(); idle(); shot(root, "1-onlinebg");
        a.findViewById(R.id.online_sticker_layout).performClick(); idle(); shot(root, "2-onlinesticker");
        a.findViewById(R.id.eraser_layout).performClick(); idle();
        for (int y = 300; y < 500; y += 60) { touch(a.touchImageView, 0, 10, y); for (int x = 10; x < 300; x += 10) touch(a.touchImageView, 2, x, y); touch(a.touchImageView, 1, 300, y); }
        idle(); shot(root, "3-eraser");
        a.findViewById(R.id.eraser_layout).performClick(); idle(); shot(root, "4-aftereraser");
        a.addStickerFromResource(R.drawable.oldmen_faceapp_palladium_cap1); idle(); shot(root, "5-sticker");
    }
}
