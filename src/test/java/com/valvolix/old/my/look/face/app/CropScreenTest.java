/*
 * Drives the crop screen under Robolectric with native graphics, so bitmaps hold real pixels that
 * the tests can read back. Each test opens the screen through open(), which plants the picture in
 * a static field the way the start screen does, then either clicks the tool buttons or calls the
 * crop view directly. Rotation is checked by bitmap size and by where known coloured pixels land,
 * and cropping by reading pixel colours that encode their own coordinates. The handover to the
 * edit screen is read from the next started intent and the static croppedBitmap.
 */
package com.valvolix.old.my.look.face.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Crop screen and the crop view's rotation and cropping. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropScreenTest {

    /** Opens the crop screen as the start screen does: the picture in StartActivity.cropBitmap. */
    private OldMen_FaceApp_Palladium_CropActivity open(Bitmap picture) {
        // croppedBitmap is cleared as well, so a result left by an earlier test cannot satisfy the
        // assertions here.
        OldMen_FaceApp_Palladium_StartActivity.cropBitmap = picture;
        OldMen_FaceApp_Palladium_CropActivity.croppedBitmap = null;
        OldMen_FaceApp_Palladium_CropActivity crop = Robolectric.buildActivity(OldMen_FaceApp_Palladium_CropActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OldMen_FaceApp_Palladium_CropActivity.class)).setup().get();
        // Runs work posted to the main looper during setup before any assertion reads the view.
        shadowOf(Looper.getMainLooper()).idle();
        return crop;
    }

    private static Bitmap shown(OldMen_FaceApp_Palladium_CropActivity crop) {
        // The cast assumes the crop view holds a BitmapDrawable; any other drawable makes it
        // throw.
        return ((BitmapDrawable) crop.cropImageView.getDrawable()).getBitmap();
    }

    private static int icon(android.widget.ImageView view) {
        // Gives the resource id the drawable was inflated from, so tests compare ids to tell which
        // icon is shown.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void cropScreenRotatesCropsAndHandsTheResultToTheEditScreen() {
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        OldMen_FaceApp_Palladium_CropActivity crop = open(picture);
        assertTrue(shown(crop).sameAs(picture));

        crop.findViewById(R.id.rotate_right_layout).performClick();
        // A 40x20 picture turned right becomes 20x40.
        assertEquals(20, shown(crop).getWidth());
        assertEquals(40, shown(crop).getHeight());
        assertEquals(View.VISIBLE, crop.rotateRightIndicator.getVisibility());
        assertEquals(View.GONE, crop.cropIndicator.getVisibility());
        assertEquals(R.drawable.oldmen_faceapp_change_btn_rotate_right, icon(crop.rotateRightImg));

        crop.findViewById(R.id.rotate_left_layout).performClick();
        assertEquals(40, shown(crop).getWidth());
        assertEquals(View.VISIBLE, crop.rotateLeftIndicator.getVisibility());
        assertEquals(View.GONE, crop.rotateRightIndicator.getVisibility());
        // With rotate-left picked, the rotate-right button goes back to its plain icon.
        assertEquals(R.drawable.oldmen_faceapp_palladium_btn_rotate_right, icon(crop.rotateRightImg));

        crop.findViewById(R.id.crop_layout).performClick();
        assertEquals(View.VISIBLE, crop.cropIndicator.getVisibility());
        assertEquals(View.GONE, crop.rotateLeftIndicator.getVisibility());
        assertEquals(R.drawable.oldmen_faceapp_palladium_change_btn_crop, icon(crop.cropImg));

        crop.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(OldMen_FaceApp_Palladium_EditActivity.class.getName(), next.getComponent().getClassName());
        // Custom mode frames a centred square of 3/4 the short side.
        assertEquals(15, OldMen_FaceApp_Palladium_CropActivity.croppedBitmap.getWidth());
        assertEquals(15, OldMen_FaceApp_Palladium_CropActivity.croppedBitmap.getHeight());
        // After handing the picture over, the crop screen finishes itself.
        assertTrue(crop.isFinishing());
    }

    @Test
    public void closeLeavesWithoutHandingOverAPicture() {
        OldMen_FaceApp_Palladium_CropActivity crop = open(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        crop.findViewById(R.id.btn_back).performClick();
        assertTrue(crop.isFinishing());
        assertNull(shadowOf(crop).getNextStartedActivity());
        // Still null as open() left it, so closing hands nothing to the edit screen.
        assertNull(OldMen_FaceApp_Palladium_CropActivity.croppedBitmap);
    }

    @Test
    public void rotationTurnsThePixelsBothWays() {
        // 3x2: top row red, green, blue; bottom row white, black, yellow.
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK, Color.YELLOW};
        OldMen_FaceApp_Palladium_CropActivity crop = open(Bitmap.createBitmap(colors, 3, 2, Bitmap.Config.ARGB_8888));

        // The crop tool has not been picked, so the frame covers the whole picture and the 3x2
        // input comes back whole as 2x3.
        crop.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
        Bitmap right = crop.cropImageView.getCroppedBitmap();
        assertEquals(2, right.getWidth());
        assertEquals(3, right.getHeight());
        // Clockwise: the bottom-left pixel goes to the top-left, the top-left to the top-right.
        assertEquals(Color.WHITE, right.getPixel(0, 0));
        assertEquals(Color.RED, right.getPixel(1, 0));
        assertEquals(Color.YELLOW, right.getPixel(0, 2));

        // Two left turns after the right turn leave one net left turn from the original.
        crop.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
        crop.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
        Bitmap left = crop.cropImageView.getCroppedBitmap();
        assertEquals(2, left.getWidth());
        assertEquals(3, left.getHeight());
        // Anticlockwise from the original: the top-right pixel goes to the top-left.
        assertEquals(Color.BLUE, left.getPixel(0, 0));
        // The bottom-right yellow pixel at (2,1) lands at (1,0), and red at (0,0) drops to (0,2).
        assertEquals(Color.YELLOW, left.getPixel(1, 0));
        assertEquals(Color.RED, left.getPixel(0, 2));
    }

    @Test
    public void theCropFrameMovesWithTheFingerAndStaysOnThePicture() {
        // Each pixel's red value is its x, so a crop tells where its left edge was.
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++)
            for (int y = 0; y < 100; y++)
                picture.setPixel(x, y, Color.rgb(x, y, 0));
        OldMen_FaceApp_Palladium_CropActivity crop = open(picture);
        crop.findViewById(R.id.crop_layout).performClick();
        Bitmap centred = crop.cropImageView.getCroppedBitmap();
        // The frame is 3/4 of the 100-pixel short side, 75, centred: left (200-75)/2 = 62.5 and
        // top (100-75)/2 = 12.5, read as 62 and 12.
        assertEquals(75, centred.getWidth());
        assertEquals(Color.rgb(62, 12, 0), centred.getPixel(0, 0));

        float[] m = new float[9];
        crop.cropImageView.getImageMatrix().getValues(m);
        // Drag distances are in view pixels, so scaling by the image matrix moves the frame 40
        // bitmap pixels right and 5 up: left 62+40 = 102, top 12-5 = 7, with a tolerance of 1 for
        // rounding.
        drag(crop.cropImageView, 40 * m[Matrix.MSCALE_X], -5 * m[Matrix.MSCALE_Y]);
        Bitmap moved = crop.cropImageView.getCroppedBitmap();
        assertEquals(75, moved.getWidth());
        assertEquals(102, Color.red(moved.getPixel(0, 0)), 1);
        assertEquals(7, Color.green(moved.getPixel(0, 0)), 1);

        // The frame stops at the picture's edge, so its left is 200-75 = 125 and its top 100-75 =
        // 25.
        drag(crop.cropImageView, 1000, 1000);
        Bitmap edge = crop.cropImageView.getCroppedBitmap();
        assertEquals(75, edge.getHeight());
        assertEquals(Color.rgb(125, 25, 0), edge.getPixel(0, 0));
    }

    /**
     * Each drag is one down, one move and one up, 10 ms apart, starting at the view's centre.
     */
    private static void drag(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }
}
