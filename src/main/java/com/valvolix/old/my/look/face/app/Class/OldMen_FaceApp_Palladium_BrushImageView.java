package com.valvolix.old.my.look.face.app.Class;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The eraser's brush cursor: a circle of the brush radius at the erasing point, offset pixels
 * above the finger at (centerX, centerY), and a small dot at the finger.
 */
public class OldMen_FaceApp_Palladium_BrushImageView extends View {

    public float offset, centerX, centerY, radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OldMen_FaceApp_Palladium_BrushImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius <= 0)
            return;
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, centerY - offset, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, 8, paint);
    }
}
