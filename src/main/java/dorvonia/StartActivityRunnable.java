/*
 * Delayed task from the splash screen that opens the start activity and then finishes the splash,
 * so pressing back on the start screen does not return to it.
 */
package dorvonia;

import android.content.Intent;

import com.valvolix.old.my.look.face.app.OldMen_FaceApp_Palladium_StartActivity;

class StartActivityRunnable implements Runnable
{
    final OldMen_FaceApp_Palladium_SplashActivity activity;

    StartActivityRunnable(OldMen_FaceApp_Palladium_SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), OldMen_FaceApp_Palladium_StartActivity.class));
        this.activity.finish();
    }
}
