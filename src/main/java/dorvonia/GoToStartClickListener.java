/*
 * Returns from the exit screen to the start screen. CLEAR_TOP brings an existing start activity
 * forward, removing the activities above it, and the exit screen then finishes.
 */
package dorvonia;

import android.content.Intent;
import android.view.View;

import com.valvolix.old.my.look.face.app.OldMen_FaceApp_Palladium_StartActivity;

class GoToStartClickListener implements View.OnClickListener
{
    final OldMen_FaceApp_Palladium_ExitActivity activity;

    GoToStartClickListener(OldMen_FaceApp_Palladium_ExitActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity.getApplicationContext(), OldMen_FaceApp_Palladium_StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
