/*
 * Draws one bitmap through one matrix, which onDraw and onTouchEvent share. The matrix is set from
 * the view size on the first draw after a bitmap is given, and touches are refused until then. The
 * frame, the handle hits, the scaling and the centre all come from corners(), which maps the
 * bitmap's corners into view coordinates. Edit mode is turned off only from outside, through
 * setInEdit.
 */
package com.valvolix.old.my.look.face.app.Class;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker placed on the photo. It fills its parent and draws its bitmap through a matrix, first
 * centred at half the view's width. While in edit it draws a frame with four corner handles:
 * delete (top left), mirror (top right), scale (bottom right) and bring to front (bottom left).
 * Dragging the bitmap moves it. Touches outside the bitmap are not taken, so they reach the views
 * below.
 */
public class StickerView extends View {

    /**
     * Told when the sticker asks to be deleted, taken into edit, or brought to the front.
     */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    /**
     * The mode is chosen on ACTION_DOWN, read on each ACTION_MOVE, and set back to NONE on up or
     * cancel.
     */
    private static final int NONE = 0, MOVE = 1, SCALE = 2;
    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Mirroring flips the bitmap around its horizontal centre at draw time only. The flip keeps
     * the same bounds, so corners and hit tests ignore it.
     */
    private boolean inEdit, mirrored, placed;
    private int mode = NONE;
    private float lastX, lastY, lastDistance;
    private final float handleRadius;
    private OperationListener operationListener;

    public StickerView(Context context) {
        super(context);
        // Handles are 12 dp in radius. At density 2 that is 24 px as drawn, with a hit radius of
        // 36 px.
        handleRadius = 12 * context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Clearing placed makes the next draw reset the matrix, so a new bitmap is centred again
        // and any earlier move or scaling is lost.
        placed = false;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * The bitmap's corners on the view: top left, top right, bottom right, bottom left.
     */
    private float[] corners() {
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0)
            return;
        if (!placed) {
            // Scales the bitmap to half the view width. For example, a 400 px wide bitmap in a
            // 1000 px view gets scale 1.25 and is drawn 500 px wide from x = 250.
            float scale = getWidth() / 2f / bitmap.getWidth();
            matrix.setScale(scale, scale);
            matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
            placed = true;
        }
        canvas.save();
        canvas.concat(matrix);
        if (mirrored)
            canvas.scale(-1, 1, bitmap.getWidth() / 2f, 0);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        if (!inEdit)
            return;
        float[] p = corners();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
        // Joins each corner to the next one, and % 8 wraps the last edge from bottom left back to
        // top left.
        for (int i = 0; i < 8; i += 2)
            canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], paint);
        int[] colors = {Color.RED, Color.BLUE, Color.rgb(0, 150, 0), Color.DKGRAY};
        String[] labels = {"X", "M", "S", "T"};
        paint.setTextSize(handleRadius);
        for (int i = 0; i < 4; i++) {
            paint.setColor(colors[i]);
            canvas.drawCircle(p[2 * i], p[2 * i + 1], handleRadius, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(labels[i], p[2 * i], p[2 * i + 1] + handleRadius / 3, paint);
        }
    }

    /**
     * Index of the handle under (x, y), or -1.
     */
    private int handleAt(float x, float y) {
        float[] p = corners();
        // Corners are checked in order, so when the handles of a small sticker overlap, the lower
        // index wins.
        for (int i = 0; i < 4; i++)
            if (Math.hypot(x - p[2 * i], y - p[2 * i + 1]) <= handleRadius * 1.5)
                return i;
        return -1;
    }

    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    private float distanceToCentre(float x, float y) {
        float[] p = corners();
        return (float) Math.hypot(x - (p[0] + p[4]) / 2, y - (p[1] + p[5]) / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before the first draw the matrix is not set, so touches pass on to the views below.
        if (bitmap == null || !placed)
            return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Handles respond only in edit mode. Otherwise a touch on the bitmap starts a move
                // and asks the owner to put the sticker in edit.
                int handle = inEdit ? handleAt(x, y) : -1;
                if (handle == 0) {
                    if (operationListener != null)
                        operationListener.onDeleteClick();
                } else if (handle == 1) {
                    mirrored = !mirrored;
                } else if (handle == 2) {
                    mode = SCALE;
                    lastDistance = distanceToCentre(x, y);
                } else if (handle == 3) {
                    bringToFront();
                    if (operationListener != null)
                        operationListener.onTop(this);
                } else if (onBitmap(x, y)) {
                    mode = MOVE;
                    if (!inEdit && operationListener != null)
                        operationListener.onEdit(this);
                } else {
                    // Returning false on down means the rest of this gesture skips this view.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    // Moves by the change since the last event. lastX and lastY were set on down,
                    // so the first move is measured from that point.
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == SCALE) {
                    float distance = distanceToCentre(x, y);
                    float[] p = corners();
                    float scale = distance / lastDistance;
                    // a sticker is kept at least one handle wide
                    if (lastDistance > 0 && Math.hypot(p[2] - p[0], p[3] - p[1]) * scale >= handleRadius * 2) {
                        // Scales about the centre so the centre stays put. For example, with a 60
                        // px top edge and handleRadius 24, a scale of 0.75 is refused because 45 <
                        // 48, and lastDistance then keeps its old value.
                        matrix.postScale(scale, scale, (p[0] + p[4]) / 2, (p[1] + p[5]) / 2);
                        lastDistance = distance;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        lastX = x;
        lastY = y;
        // Redraws after every handled event, and returning true keeps the rest of the gesture
        // coming to this view.
        invalidate();
        return true;
    }
}
