/*
 * Splash screen that first secures storage and camera permissions, then configures the app.
 * Online, it posts the registration request, and the reply listener decides what opens next.
 * Offline, it reloads the stored settings into AppManager and either shows the upgrade dialog or
 * creates a folder named after the app on external storage and opens the start screen three
 * seconds later. A denial triggers another request after three seconds, and this repeats until all
 * three permissions are granted.
 */
package dorvonia;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import com.valvolix.old.my.look.face.app.R;

import java.io.File;

public class OldMen_FaceApp_Palladium_SplashActivity extends android.support.v7.app.AppCompatActivity {

    ConnectionChecker checker;
    /**
     * The order matters, because onRequestPermissionsResult checks the grant results by index.
     */
    public String[] permissions =
            {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };
    void proceed(){

        // When online, nothing is scheduled here; AppConfigResponseListener handles the dialog or
        // navigation once the reply arrives.
        if (checker.isConnected()) {
            AppManager.registerDevice(OldMen_FaceApp_Palladium_SplashActivity.this, "");
        } else {
            // Mirrors AppManager.restoreSettings, except that it skips accountPrivacyUrl and
            // delays navigation instead of starting the next screen immediately.
            SharedPreferences pref = getSharedPreferences("MyPREFERENCES", MODE_PRIVATE);
            AppManager.sharingText = pref.getString("sharingText", "");
            AppManager.adsEnabled = pref.getBoolean("adsStatus", true);
            AppManager.appEnabled = pref.getBoolean("appStatus", true);
            AppManager.newAppLink = pref.getString("newAppLink", "");
            boolean changeAdsStatus = pref.getBoolean("changeAdsStatus", false);
            if (changeAdsStatus) {
                AppManager.bannerAdId = pref.getString("bannerAds", "");
                AppManager.fullAdId = pref.getString("fullAds", "");
                AppManager.nativeAdId = pref.getString("nativeAds", "");
                AppManager.accountIdAds = pref.getString("accountIdAds", "");
            }
            if (!AppManager.appEnabled) {

                AppManager.showUpgradeDialog(OldMen_FaceApp_Palladium_SplashActivity.this,
                        AppManager.sharingText, AppManager.newAppLink);

            } else {
                // The path is the external storage root plus the app_name string; mkdir creates
                // only that last directory level.
                new File(Environment
                        .getExternalStorageDirectory().toString()+"/"+getString(R.string.app_name)).mkdir();
                // The runnable opens the start screen and finishes this splash after 3000 ms.
                new Handler().postDelayed(new StartActivityRunnable(OldMen_FaceApp_Palladium_SplashActivity.this), 3000);

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oldmen_faceapp_palladium_activity_splash);
        checker = new ConnectionChecker( getApplicationContext());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Runtime checks apply only above API 22; on older versions the permissions come with
        // installation, so proceed runs at once.
        if(Build.VERSION.SDK_INT > 22 && (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)){
            // Request missing storage and camera permissions.
            requestPermissions(permissions, 1);
        }else{
            proceed();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // Indices 0 to 2 follow the order of the permissions array: read storage, write storage,
        // camera. An interrupted request delivers no results and counts as a denial.
        if (grantResults.length > 2 && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED) && (grantResults[2] == PackageManager.PERMISSION_GRANTED)) {
            proceed();
        } else {
            Toast.makeText(this.getApplicationContext(), "Please Give Permission To Use Application", Toast.LENGTH_SHORT).show();
            // Retries the same permissions and request code through PermissionRetryRunnable after
            // 3000 ms.
            new Handler().postDelayed(new PermissionRetryRunnable(OldMen_FaceApp_Palladium_SplashActivity.this, permissions, requestCode), 3000);

        }
    }
}
