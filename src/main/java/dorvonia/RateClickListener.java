package dorvonia;

import android.view.View;

/**
 * The exit screen's rate button: opens this app's store page.
 */
final class RateClickListener implements View.OnClickListener
{
    final OldMen_FaceApp_Palladium_ExitActivity activity;

    RateClickListener(OldMen_FaceApp_Palladium_ExitActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        GridItemClickListener.openStorePage(activity, activity.getPackageName());
    }
}
