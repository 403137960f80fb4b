/*
 * Handles the registration server's JSON reply. On success it rebuilds the shared app lists in
 * AppManager and copies the config values into both AppManager's static fields and the
 * MyPREFERENCES store. It then either shows the upgrade dialog or hands off to
 * AppManager.restoreSettings, which reads the stored values back and opens the start screen. A
 * parse failure shows a toast, and whatever was already put into the editor is still committed.
 */
package dorvonia;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AppConfigResponseListener implements Response.Listener<String>
{
    AppConfigResponseListener(Context context)
    {
        this.context = context;
    }

    @Override
    public void onResponse(String response)
    {
        SharedPreferences pref = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        try
        {
            // A body that is not JSON, or that lacks any required key read below, throws
            // JSONException and lands in the catch.
            JSONObject object = new JSONObject(response);
            boolean success = object.getBoolean("success");
            // When success is false the lists and config keys are skipped; the finally block
            // still commits the editor.
            if (!success)
                return;
            // Each successful reply replaces both lists.
            JSONArray appListArray = object.getJSONArray("applist");
            // The list is cleared before its items are parsed, so a malformed item leaves it
            // partly filled.
            AppManager.apps.clear();
            for (int x = 0; x < appListArray.length(); ++x)
                AppManager.apps.add(AppManager.parseAppItem(appListArray.getJSONObject(x)));
            JSONArray specialAppListArray = object.getJSONArray("specialapplist");
            AppManager.specialApps.clear();
            for (int x = 0; x < specialAppListArray.length(); ++x)
                AppManager.specialApps.add(AppManager.parseAppItem(specialAppListArray.getJSONObject(x)));
            String sharingText = object.getString("sharingText");
            boolean changeAdsStatus = object.getBoolean("changeAdsStatus");
            boolean adsStatus = object.getBoolean("adsStatus");
            String privacyUrl = object.getString("privacyurl");
            boolean appStatus = object.getBoolean("status");
            String newAppLink = object.getString("newApplink");
            editor.putString("accountPrivacyUrl", privacyUrl);
            editor.putBoolean("adsStatus", adsStatus);
            editor.putBoolean("appStatus", appStatus);
            editor.putString("newAppLink", newAppLink);
            editor.putBoolean("changeAdsStatus", changeAdsStatus);
            // An empty sharingText leaves both the stored value and the in-memory value as they
            // were.
            if (!sharingText.isEmpty())
            {
                editor.putString("sharingText", sharingText);
                AppManager.sharingText = sharingText;
            }
            if (changeAdsStatus)
            {
                // The four ad ids are optional. If one is missing, the ids read before it still
                // change in memory but none are stored: for example, without adsNative, bannerAdId
                // and fullAdId change in memory only.
                try
                {
                    AppManager.bannerAdId = object.getString("adsBanner");
                    AppManager.fullAdId = object.getString("adsFull");
                    AppManager.nativeAdId = object.getString("adsNative");
                    AppManager.accountIdAds = object.getString("adsAccountId");
                    editor.putString("bannerAds", AppManager.bannerAdId);
                    editor.putString("fullAds", AppManager.fullAdId);
                    editor.putString("nativeAds", AppManager.nativeAdId);
                    editor.putString("accountIdAds", AppManager.accountIdAds);
                }
                catch (Exception ignored)
                {
                }
            }
            // accountLink is required. Without it, the finally block still commits the earlier
            // puts, but adsEnabled is not updated and neither the dialog nor navigation follows.
            AppManager.accountLink = object.getString("accountLink");
            editor.putString("accountLink", AppManager.accountLink);
            AppManager.adsEnabled = adsStatus;
            // Committed before restoreSettings runs, because that method reads these values back
            // from the same store.
            editor.commit();
            if (!appStatus)
            {
                // appEnabled is only ever set to false here; on a true status, restoreSettings
                // loads the value from storage instead.
                AppManager.appEnabled = appStatus;
                AppManager.newAppLink = newAppLink;
                AppManager.showUpgradeDialog(context, AppManager.sharingText, AppManager.newAppLink);
            }
            else
                AppManager.restoreSettings(context);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            Toast.makeText(context, "Database Problem!", Toast.LENGTH_LONG).show();
        }
        finally
        {
            // Runs on every path, including the early return on failure and JSON errors, so
            // partial puts are saved.
            editor.commit();
        }
    }

    /**
     * Must be an Activity on the success path, since showUpgradeDialog and restoreSettings cast
     * it.
     */
    final Context context;
}
