package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview, not served here),
 * with the members its callers use: an ImageView that really rotates its bitmap by 90
 * degrees either way, draws a crop frame over the image that the user drags by touch, and hands
 * back the part of the rotated bitmap inside that frame.
 */
public class CropImageView extends ImageView {

    /** Crop modes: FREE frames the whole image; CUSTOM frames a centred square of 3/4 the short side. */
    public enum CropMode { FREE, CUSTOM }

    /** Rotations: 90 degrees clockwise and anticlockwise. */
    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    private final Paint paint = new Paint();
    /** The crop frame in bitmap pixels. */
    private final RectF frame = new RectF();
    private CropMode mode = CropMode.FREE;
    private Bitmap bitmap;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        resetFrame();
        super.setImageBitmap(bm);
    }

    public void setCropMode(CropMode cropMode) {
        mode = cropMode;
        resetFrame();
        invalidate();
    }

    /** Rotates the image; the frame of the current mode starts again on the rotated picture. */
    public void rotateImage(RotateDegrees rotation) {
        if (bitmap == null) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation.degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    public Bitmap getCroppedBitmap() {
        if (bitmap == null) return null;
        return Bitmap.createBitmap(bitmap, (int) frame.left, (int) frame.top, (int) frame.width(), (int) frame.height());
    }

    private void resetFrame() {
        if (bitmap == null) return;
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float side = Math.min(w, h) * 3 / 4;
        if (mode == CropMode.CUSTOM) frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        else frame.set(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        RectF onScreen = new RectF();
        getImageMatrix().mapRect(onScreen, frame);
        onScreen.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(onScreen, paint);
    }

    /** Dragging moves the frame by the same distance over the image, never past its edges. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        float[] point = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        inverse.mapPoints(point);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.max(-frame.left, Math.min(bitmap.getWidth() - frame.right, point[0] - lastX));
            float dy = Math.max(-frame.top, Math.min(bitmap.getHeight() - frame.bottom, point[1] - lastY));
            frame.offset(dx, dy);
            invalidate();
        }
        lastX = point[0];
        lastY = point[1];
        return true;
    }
}
