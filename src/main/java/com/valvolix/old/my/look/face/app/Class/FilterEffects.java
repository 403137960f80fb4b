package com.valvolix.old.my.look.face.app.Class;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The 13 colour effects of the filter screen, as colour matrices set on an ImageView. The filter
 * list previews them through applyEffect0..12 and ImageFilters.filter0..12 applies the same ones.
 */
public class FilterEffects {

    /**
     * Per effect: saturation, then red, green and blue scale, then an offset added to all three.
     * Grey, sepia, invert, vivid, bright, contrast, cool, warm, faded, rose, lime, noir, dim.
     */
    private static final float[][] EFFECTS = {
            {0f, 1f, 1f, 1f, 0f}, {0f, 1.07f, 0.95f, 0.75f, 10f}, {1f, -1f, -1f, -1f, 255f},
            {1.8f, 1f, 1f, 1f, 0f}, {1f, 1f, 1f, 1f, 40f}, {1f, 1.4f, 1.4f, 1.4f, -51f},
            {1f, 0.85f, 0.95f, 1.2f, 0f}, {1f, 1.2f, 1f, 0.8f, 0f}, {0.5f, 0.9f, 0.9f, 0.9f, 30f},
            {1f, 1.15f, 0.9f, 1f, 0f}, {1f, 0.9f, 1.2f, 0.85f, 0f}, {0f, 1.6f, 1.6f, 1.6f, -77f},
            {1f, 0.7f, 0.7f, 0.7f, 0f}};

    static void apply(ImageView view, int effect) {
        float[] e = EFFECTS[effect];
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(e[0]);
        matrix.postConcat(new ColorMatrix(new float[]{e[1], 0, 0, 0, e[4], 0, e[2], 0, 0, e[4], 0, 0, e[3], 0, e[4], 0, 0, 0, 1, 0}));
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    public static void applyEffect0(ImageView view) { apply(view, 0); }
    public static void applyEffect1(ImageView view) { apply(view, 1); }
    public static void applyEffect2(ImageView view) { apply(view, 2); }
    public static void applyEffect3(ImageView view) { apply(view, 3); }
    public static void applyEffect4(ImageView view) { apply(view, 4); }
    public static void applyEffect5(ImageView view) { apply(view, 5); }
    public static void applyEffect6(ImageView view) { apply(view, 6); }
    public static void applyEffect7(ImageView view) { apply(view, 7); }
    public static void applyEffect8(ImageView view) { apply(view, 8); }
    public static void applyEffect9(ImageView view) { apply(view, 9); }
    public static void applyEffect10(ImageView view) { apply(view, 10); }
    public static void applyEffect11(ImageView view) { apply(view, 11); }
    public static void applyEffect12(ImageView view) { apply(view, 12); }
}
