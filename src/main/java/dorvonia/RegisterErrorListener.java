package dorvonia;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Registration failed (no answer, server error): goes on with the cached config, as the offline
 * start does, instead of leaving the user on the splash.
 */
final class RegisterErrorListener implements Response.ErrorListener
{
    final Context context;

    RegisterErrorListener(Context context)
    {
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        AppManager.restoreSettings(context);
    }
}
