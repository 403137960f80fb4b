/*
 * Maps a filter number to FilterEffects.apply with the same index. That call sets a colour matrix
 * filter on the view, which replaces any filter set before.
 */
package com.valvolix.old.my.look.face.app.Class;

import android.widget.ImageView;

/**
 * The filter screen's filters by index: the same 13 effects the filter list previews through
 * FilterEffects, so a tap applies what its item shows.
 */
public class ImageFilters {

    /**
     * filterN uses row N of FilterEffects.EFFECTS, the same row as applyEffectN. Adding an effect
     * therefore means adding a row there and a method both here and in FilterEffects.
     */
    public static void filter0(ImageView view) { FilterEffects.apply(view, 0); }
    public static void filter1(ImageView view) { FilterEffects.apply(view, 1); }
    public static void filter2(ImageView view) { FilterEffects.apply(view, 2); }
    public static void filter3(ImageView view) { FilterEffects.apply(view, 3); }
    public static void filter4(ImageView view) { FilterEffects.apply(view, 4); }
    public static void filter5(ImageView view) { FilterEffects.apply(view, 5); }
    public static void filter6(ImageView view) { FilterEffects.apply(view, 6); }
    public static void filter7(ImageView view) { FilterEffects.apply(view, 7); }
    public static void filter8(ImageView view) { FilterEffects.apply(view, 8); }
    public static void filter9(ImageView view) { FilterEffects.apply(view, 9); }
    public static void filter10(ImageView view) { FilterEffects.apply(view, 10); }
    public static void filter11(ImageView view) { FilterEffects.apply(view, 11); }
    public static void filter12(ImageView view) { FilterEffects.apply(view, 12); }
}
