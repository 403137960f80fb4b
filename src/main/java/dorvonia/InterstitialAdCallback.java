/*
 * Watches the interstitial created by AppManager.loadInterstitialAd. When that ad loads, it is
 * shown at once and the shared progress dialog is dismissed; on error, only the dialog is
 * dismissed. All other events are ignored.
 */
package dorvonia;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

final class InterstitialAdCallback implements InterstitialAdListener
{
    @Override
    public void onError(Ad ad, AdError error)
    {
        try
        {
            AppManager.progressDialog.dismiss();
        }
        catch (Exception ignored)
        {
        }
    }

    @Override
    public void onAdLoaded(Ad ad)
    {
        // The loaded ad is compared with the current shared ad, so a callback for an ad that has
        // since been replaced shows nothing.
        if (ad == AppManager.interstitialAd)
        {
            AppManager.interstitialAd.show();
            try
            {
                AppManager.progressDialog.dismiss();
            }
            catch (Exception ignored)
            {
            }
        }
    }

    @Override
    public void onAdClicked(Ad ad)
    {
        // Ignore
    }

    @Override
    public void onInterstitialDisplayed(Ad ad)
    {
        // Ignore
    }

    @Override
    public void onInterstitialDismissed(Ad ad)
    {
        // Ignore
    }

    @Override
    public void onLoggingImpression(Ad ad)
    {
        // Ignore
    }
}
