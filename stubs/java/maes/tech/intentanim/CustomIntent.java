package maes.tech.intentanim;

import android.app.Activity;

import com.valvolix.old.my.look.face.app.R;

/**
 * Stand-in for the IntentAnimation library's CustomIntent (com.github.hajiyevelnur92:intentanimation,
 * not served here): customType(activity, name) plays the named screen transition; "fadein-to-fadeout"
 * fades the new screen in and the old one out.
 */
public class CustomIntent {

    public static void customType(Activity activity, String transition) {
        if ("fadein-to-fadeout".equals(transition))
            activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }
}
