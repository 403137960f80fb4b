/*
 * Holds ad unit and app identifiers, a debug flag and one interstitial slot as public static
 * fields that any class can read or reassign.
 */
package dorvonia;

public class AdIds {

    public static String testBannerAdUnitId = "ca-app-pub-3940256099942544/6300978111";
    public static String testInterstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";
    public static String adAppId = "YOUR_ADMOB_APP_ID";
    public static String adUnitIdMain = "YOUR_ADMOB_AD_UNIT_ID_MAIN";
    public static String adUnitIdSecondary = "YOUR_ADMOB_AD_UNIT_ID_SECONDARY";
    public static boolean adsDebug = false;


    public static com.google.android.gms.ads.InterstitialAd interstitialAd;


}
