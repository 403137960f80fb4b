/*
 * Lists the images saved in the app's creations folder on external storage. onCreate reads the
 * folder's file names into paths. If the folder is empty, it shows an empty-state panel with a
 * click listener on its create-new text. Otherwise it hands the names and the folder path to
 * CreationAdapter in a one-column grid. When ads are enabled and a network is connected, it also
 * builds an ad request and adds a banner to the ad container.
 */
package com.valvolix.old.my.look.face.app;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvolix.old.my.look.face.app.Class.Constants;
import com.valvolix.old.my.look.face.app.adapter.CreationAdapter;

import java.io.File;
import java.util.ArrayList;

public class OldMen_FaceApp_Palladium_MyCreationActivity extends AppCompatActivity {

    private LinearLayout backButton;
    private TextView txtCreateNew;
    private TextView toolbarText;
    RecyclerView recyclerView;
    private LinearLayout noImageLayout;

    /**
     * Holds bare file names as returned by File.list, not full paths; the folder's absolute path
     * is passed to the adapter alongside them.
     */
    final ArrayList<String> paths = new ArrayList<String>();

    // Admob
    AdRequest adView = null;

    /**
     * Uses the test banner unit while dorvonia.AdIds.adsDebug is true and the main unit otherwise.
     * Any exception, such as a missing container view, is only logged.
     */
    public void loadAd() {
        try {
            RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adView);
            adContainer.setVisibility(View.VISIBLE);
            AdView bannerAdView = new AdView(this);
            bannerAdView.setAdSize(AdSize.SMART_BANNER);
            bannerAdView.setAdUnitId(dorvonia.AdIds.adsDebug ? dorvonia.AdIds.testBannerAdUnitId : dorvonia.AdIds.adUnitIdMain);
            adContainer.addView(bannerAdView);
            bannerAdView.loadAd(adView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindViews()
    {
        recyclerView=(RecyclerView)findViewById(R.id.recycler);
        backButton=(LinearLayout)findViewById(R.id.btn_back);
        txtCreateNew=(TextView)findViewById(R.id.txtcreatenew);
        toolbarText=(TextView)findViewById(R.id.toolbar_txt);
        noImageLayout=(LinearLayout)findViewById(R.id.noimage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.oldmen_faceapp_palladium_activity_my_creation);

        bindViews();

        //ads
        if (dorvonia.AppManager.adsEnabled && dorvonia.AppManager.isNetworkConnected(this)) {
            // SDK setup and the ad request happen only when ads are enabled and a network is
            // connected, so offline the ad container is left as the layout defines it.
            MobileAds.initialize(this, dorvonia.AdIds.adAppId);
            try
            {
                // A failure while building the request is swallowed and loadAd still runs, with
                // adView still null.
                adView=new AdRequest.Builder().build();
            }
            catch (Exception e)
            {
            }
            loadAd();
        }

        toolbarText.setText("Creation");

        toolbarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));

        // This is the same folder that the filter screen's saveImage writes to.
        final File file = new File(
                Environment.getExternalStorageDirectory().toString() + "/" +getString(R.string.app_name)+ "/" + Constants.folderName + "/");
        // mkdir creates only the last folder level. If the app-name folder does not exist yet, it
        // fails, and list below returns null.
        file.mkdir();

        String[] fileNames = file.list();
        if (fileNames != null)
        {
            for(String filePath: fileNames)
            {
                paths.add(filePath);
            }
        }

        // An empty or unreadable folder shows the no-image panel and leaves the recycler without
        // an adapter.
        if (paths.size() == 0) {
            noImageLayout.setVisibility(View.VISIBLE);
            txtCreateNew.setOnClickListener(new CreationCreateNewClickListener(this));
        }
        else
            {
            CreationAdapter creationadapter=new CreationAdapter(this, paths,file.getAbsolutePath());
            // A span count of 1 makes the grid a single column.
            GridLayoutManager gridlayoutmanager=new GridLayoutManager(this,1);
            recyclerView.setAdapter(creationadapter);
            recyclerView.setLayoutManager(gridlayoutmanager);
        }

        backButton.setOnClickListener(new CreationBackClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // The hardware back key simply finishes this screen, as the back button does.
        finish();
    }
}
