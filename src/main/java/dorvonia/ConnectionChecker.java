package dorvonia;

import android.content.Context;

/**
 * Tells the splash whether a network is up, so it registers online or replays the cached config.
 */
class ConnectionChecker
{
    final Context context;

    ConnectionChecker(Context context)
    {
        this.context = context;
    }

    boolean isConnected()
    {
        return AppManager.isNetworkConnected(context);
    }
}
