package com.valvolix.old.my.look.face.app.Class;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The eraser's canvas view: shows its bitmap through a zoom and translation matrix. Two fingers
 * pinch to zoom (0.5x to 8x) and drag to move; one finger moves the image only while pan is on.
 * getCurrentZoom and getTransForm let the eraser map screen points to bitmap pixels.
 */
public class OldMen_FaceApp_Palladium_TouchImageView extends ImageView {

    private final Matrix matrix = new Matrix();
    private float zoom = 1f, lastX, lastY, lastDistance;
    private boolean pan;

    public OldMen_FaceApp_Palladium_TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }

    public float getCurrentZoom() {
        return zoom;
    }

    public PointF getTransForm() {
        float[] values = new float[9];
        matrix.getValues(values);
        return new PointF(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
    }

    public void setPan(boolean pan) {
        this.pan = pan;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = event.getPointerCount();
        float x = event.getX(0), y = event.getY(0), distance = 0;
        if (count > 1) {
            x = (x + event.getX(1)) / 2;
            y = (y + event.getY(1)) / 2;
            distance = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && (count > 1 || pan)) {
            matrix.postTranslate(x - lastX, y - lastY);
            if (count > 1 && lastDistance > 0) {
                float scale = Math.max(0.5f, Math.min(8f, zoom * distance / lastDistance)) / zoom;
                matrix.postScale(scale, scale, x, y);
                zoom *= scale;
            }
            setImageMatrix(matrix);
            invalidate();
        }
        // a finger going up or down changes the centre the next move is measured from
        if (action == MotionEvent.ACTION_POINTER_UP) {
            int stays = event.getActionIndex() == 0 ? 1 : 0;
            x = event.getX(stays);
            y = event.getY(stays);
            distance = 0;
        }
        lastX = x;
        lastY = y;
        lastDistance = distance;
        return true;
    }
}
