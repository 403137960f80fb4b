/*
 * Settings screen that shows four menu entries through SettingAdapter, with item clicks and the
 * back button handled by separate listener classes. checkVersion reads the installed version name
 * and then starts VersionFetchTask. On a background thread, the task fetches the page at the
 * address AppConstants.server builds from the store URL and takes the text of the first element
 * whose itemprop is softwareVersion. Back on the main thread, it compares that text with the
 * installed version and shows a toast or an upgrade dialog.
 */
package com.valvolix.old.my.look.face.app;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvolix.old.my.look.face.app.Class.AppConstants;
import com.valvolix.old.my.look.face.app.adapter.SettingAdapter;

import org.jsoup.Jsoup;

import dorvonia.AppManager;

public class OldMen_FaceApp_Palladium_Setting_Activity extends AppCompatActivity {

    LinearLayout backButton;

    TextView toolbarText;

    ListView listView;

    String currentVersion;

    /**
     * The adapter shows these in this order, so list positions 0 to 3 correspond to these labels.
     */
    String menuItems[] = {"About", "Check Update", "Rate Us", "Share App"};

    private void bindViews()
    {
        backButton=(LinearLayout)findViewById(R.id.btn_back);
        listView=(ListView)findViewById(R.id.listview);
        toolbarText =(TextView)findViewById(R.id.toolbar_txt);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.oldmen_faceapp_palldium_activity_setting);

        bindViews();

        toolbarText.setText("Setting");
        toolbarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));

        SettingAdapter settingAdapter=new SettingAdapter(getApplicationContext(),menuItems);
        listView.setAdapter(settingAdapter);

        listView.setOnItemClickListener(new SettingItemClickListener(this));

        backButton.setOnClickListener(new SettingBackClickListener(this));
    }

    final void checkVersion() {

        PackageManager pm = getPackageManager();
        PackageInfo pInfo = null;
        try {
            pInfo = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // currentVersion must be set before the task starts, because onPostExecute compares the
        // fetched text against it.
        currentVersion = pInfo.versionName;
        new VersionFetchTask().execute();
    }

    private class VersionFetchTask extends AsyncTask<String, String, String> {

        String version;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // This runs in doInBackground because Jsoup's get does network I/O. If the page
                // has no matching element, first() returns null and text() throws. That failure,
                // like any network error, is caught here and leaves version null.
                version = Jsoup.connect(AppConstants.server("https://play.google.com/store/apps/details?id=" + getPackageName())).get()
                        .getElementsByAttributeValue("itemprop", "softwareVersion").first().text();

            } catch(Exception e) {
                e.printStackTrace();
            }

            // onPostExecute reads the version field rather than its argument, but both hold this
            // same value.
            return version;
        }

        /**
         * Tells the user the outcome; another store version opens the upgrade dialog.
         */
        @Override
        protected void onPostExecute(String s) {
            // A null version means the fetch or parse failed. Otherwise the strings are compared
            // exactly, so "1.0" and "1.0.0" count as different.
            if (version == null)
                Toast.makeText(OldMen_FaceApp_Palladium_Setting_Activity.this, "Could not check for updates. Try again later.", Toast.LENGTH_LONG).show();
            else if (!version.equals(currentVersion))
                AppManager.showUpgradeDialog(OldMen_FaceApp_Palladium_Setting_Activity.this, "Version " + version + " is available.", "https://play.google.com/store/apps/details?id=" + getPackageName());
            else
                Toast.makeText(OldMen_FaceApp_Palladium_Setting_Activity.this, "You have the latest version.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
