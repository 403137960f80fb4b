/*
 * On each click, wraps the stored link in an ACTION_VIEW intent and starts it through
 * AppManager.startActivitySafely, with the stored context rather than the clicked view's.
 */
package dorvonia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The upgrade dialog's button: opens the new app link.
 */
final class UpgradeClickListener implements View.OnClickListener
{
    final String link;
    final Context context;

    UpgradeClickListener(String link, Context context)
    {
        this.link = link;
        this.context = context;
    }

    @Override
    public void onClick(View v)
    {
        AppManager.startActivitySafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
