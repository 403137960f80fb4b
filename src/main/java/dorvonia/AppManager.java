/*
 * Central static state and helpers: the lists of promoted apps, the sharing and link text, the ad
 * flags and placement ids, and the current banner and interstitial ad objects. registerDevice
 * posts the device id to the server. AppConfigResponseListener fills the fields from the reply,
 * and restoreSettings or the splash screen reload them from the MyPREFERENCES store. The ad
 * loaders read adsEnabled and the placement ids, so those must be set first, and each loader
 * destroys its previous ad before creating a new one. Several helpers cast the Context to Activity
 * and need one.
 */
package dorvonia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.valvolix.old.my.look.face.app.OldMen_FaceApp_Palladium_StartActivity;
import com.valvolix.old.my.look.face.app.R;
import com.valvolix.old.my.look.face.app.Class.AppConstants;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppManager
{
    /**
     * Replaced wholesale by each successful server reply; the exit screen's grid reads this list
     * by index.
     */
    public static List<AppItem> apps = new ArrayList<>();
    public static List<AppItem> specialApps = new ArrayList<>();
    public static List<AppItem> extraApps = new ArrayList<>();

    public static String sharingText = "", newAppLink = "", accountLink = "", accountPrivacyUrl = "";
    /**
     * Starts true, so ads may load before any reply or stored value turns them off.
     */
    public static boolean adsEnabled = true;
    public static boolean appEnabled = true;
    public static String bannerAdId = "YOUR_FB_BANNER_PLACEMENT_ID";
    public static String fullAdId = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String nativeAdId = "", accountIdAds = "";
    static String fcmId = "", spareText = "";
    static String deviceId = "";

    static String extraText = "";
    /**
     * InterstitialAdCallback dismisses this dialog on load or error inside a catch-all, so a null
     * or detached dialog is tolerated there.
     */
    static AlertDialog progressDialog;
    public static InterstitialAd interstitialAd;
    public static RelativeLayout bannerContainer;
    public static AdView bannerAd;
    /**
     * While true, every banner or interstitial load first registers a test device with the ad SDK.
     */
    public static boolean testMode = true;

    public static void registerTestDevice()
    {
        if (testMode)
            AdSettings.addTestDevice("");
    }

    public static void loadBannerAd(Context context)
    {
        if (!adsEnabled)
            return;
        try
        {
            registerTestDevice();
            // The old banner is destroyed even when offline, in which case no new banner is added.
            if(bannerAd != null) {
                bannerAd.destroy();
                bannerAd = null;
            }
            // The context must be an Activity whose layout has R.id.adView; otherwise the cast or
            // addView throws and the catch below logs it.
            bannerContainer = (RelativeLayout)((Activity)context).findViewById(R.id.adView);

            if (isNetworkConnected(context))
            {

                // Tablet resources select the 90-high banner size and other devices the 50-high
                // one.
                boolean isTablet = context.getResources().getBoolean(R.bool.is_tablate);
                bannerAd = new AdView(context, bannerAdId, isTablet ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50);
                bannerContainer.addView(bannerAd);
                bannerAd.loadAd();

            }
        }
        catch (Exception err)
        {
            err.printStackTrace();
        }
    }

    public static void registerDevice(Context context, String token)
    {
        // Kept in the static field because RegisterUserRequest.getParams reads AppManager.deviceId
        // when the request body is built.
        deviceId = getWlanMacAddress(context);

        RegisterUserRequest request = new RegisterUserRequest(
                Request.Method.POST, AppConstants.server("https://api.example/play/admin/json-register-user.php"),
                new AppConfigResponseListener(context), new RegisterErrorListener(context));

        // Each call makes a new request queue; the reply goes to AppConfigResponseListener and
        // errors go to RegisterErrorListener.
        Volley.newRequestQueue(context).add(request);
    }

    public static void showUpgradeDialog(final Context context, String offlineMsg, String link)
    {
        final Dialog dialog = new Dialog((Activity) context);
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = li.inflate(R.layout.oldmen_faceapp_palladium_helper_popup, null, false);

        // The dialog cannot be closed by tapping outside it; only the upgrade button, wired to the
        // given link, acts on it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(v);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        TextView txtInfo = (TextView) v.findViewById(R.id.txt_info);
        txtInfo.setText(offlineMsg);
        v.findViewById(R.id.btn_upgrade).setOnClickListener(new UpgradeClickListener(link, context));
        dialog.show();
    }

    /**
     * Every key is required; a missing one throws JSONException. HTML in the title is reduced to
     * plain text, so "A &amp; B" becomes "A & B".
     */
    static final AppItem parseAppItem(JSONObject object) throws JSONException
    {
        int code = object.getInt("code");
        String title = Html.fromHtml(object.getString("title")).toString();
        String packageName = object.getString("packagename");
        String image = object.getString("imgpath");
        String buttonColor = object.getString("buttoncolor");
        return new AppItem(code, title, packageName, image, buttonColor);
    }

    public static void loadInterstitialAd(Context context)
    {
        if (!adsEnabled)
            return;
        try
        {
            registerTestDevice();
            if (isNetworkConnected(context))
            {
                // Unlike the banner, the old interstitial survives when offline and is destroyed
                // only when a replacement is about to be created.
                if(interstitialAd != null){
                    interstitialAd.destroy();
                    interstitialAd = null;
                }
                interstitialAd = new InterstitialAd(context, fullAdId);
                // The callback shows the ad as soon as it loads, so this method displays an
                // interstitial rather than merely preloading one.
                interstitialAd.setAdListener(new InterstitialAdCallback());
                interstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));
            }

        }
        catch (Exception err)
        {
            err.printStackTrace();
        }
    }

    /**
     * Returns false instead of throwing when no installed activity can handle the intent.
     */
    static boolean startActivitySafely(Context activity, Intent intent)
    {
        try
        {
            activity.startActivity(intent);
        }
        catch (ActivityNotFoundException anf)
        {
            return false;
        }
        return true;
    }

    /**
     * Reloads the stored config into the static fields, then either shows the upgrade dialog or
     * starts the start screen and finishes the calling Activity.
     */
    static void restoreSettings(Context context)
    {
        Activity activity = (Activity) context;
        SharedPreferences pref = activity.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        sharingText = pref.getString("sharingText", "");
        adsEnabled = pref.getBoolean("adsStatus", true);
        appEnabled = pref.getBoolean("appStatus", true);
        newAppLink = pref.getString("newAppLink", "");
        accountPrivacyUrl = pref.getString("accountPrivacyUrl", "");
        boolean changeAdsStatus = pref.getBoolean("changeAdsStatus", false);
        // Placement ids come from storage only when the server flagged them as changed; otherwise
        // the built-in defaults stay.
        if (changeAdsStatus)
        {
            bannerAdId = pref.getString("bannerAds", "");
            fullAdId = pref.getString("fullAds", "");
            nativeAdId = pref.getString("nativeAds", "");
            accountIdAds = pref.getString("accountIdAds", "");
        }
        if (!appEnabled)
            AppManager.showUpgradeDialog(activity, AppManager.sharingText, AppManager.newAppLink);
        else
        {
            activity.startActivity(new Intent(activity, OldMen_FaceApp_Palladium_StartActivity.class));
            activity.finish();
        }
    }


    public static String getWlanMacAddress(Context context)
    {
        try
        {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all)
            {
                // Only the interface named wlan0 is read; all others are skipped.
                if (!nif.getName().equalsIgnoreCase("wlan0"))
                    continue;
                byte[] macBytes = nif.getHardwareAddress();
                StringBuilder res1 = new StringBuilder();
                if (macBytes != null)
                {
                    for (byte b : macBytes)
                        res1.append(Integer.toHexString(b & 0xFF));
                    if (res1.length() > 0)
                        res1.deleteCharAt(res1.length() - 1);
                    deviceId = res1.toString();
                }
                else
                    return "123";
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // If no wlan0 interface exists or the lookup throws, the previous deviceId is returned
        // unchanged.
        return deviceId;
    }

    public static boolean isNetworkConnected(Context context)
    {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network that is still connecting counts as connected.
        return connMgr.getActiveNetworkInfo() != null && connMgr.getActiveNetworkInfo().isConnectedOrConnecting();
    }

}
