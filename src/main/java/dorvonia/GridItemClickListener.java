package dorvonia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * An app in the exit screen's grid: the row's tag is the package name, whose store page opens.
 */
final class GridItemClickListener implements View.OnClickListener
{
    final OldMen_FaceApp_Palladium_ExitActivity.ExitGridAdapter adapter;

    GridItemClickListener(OldMen_FaceApp_Palladium_ExitActivity.ExitGridAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {
        openStorePage(v.getContext(), (String) v.getTag());
    }

    /**
     * The store app's page when a store app is there, else the web page.
     */
    static void openStorePage(Context context, String packageName)
    {
        if (!AppManager.startActivitySafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))))
            AppManager.startActivitySafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }
}
