package dorvonia;

import android.view.View;

/**
 * The exit screen's "yes" button: the start screen is already finished, so closing this screen
 * leaves the app.
 */
final class ExitConfirmClickListener implements View.OnClickListener
{
    final OldMen_FaceApp_Palladium_ExitActivity activity;

    ExitConfirmClickListener(OldMen_FaceApp_Palladium_ExitActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
