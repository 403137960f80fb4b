package c.a.a;

import android.app.Activity;

import com.valvolix.old.my.look.face.app.R;

/**
 * Stand-in for the screen transition helper the app calls as c.a.a.a_2.a(activity, name): plays
 * the named transition; "fadein-to-fadeout" fades the new screen in and the old one out.
 */
public class a_2 {

    public static void a(Activity activity, String transition) {
        if ("fadein-to-fadeout".equals(transition))
            activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }
}
