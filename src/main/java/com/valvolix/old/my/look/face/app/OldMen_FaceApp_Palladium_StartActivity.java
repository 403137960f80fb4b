/*
 * Home screen. It wires buttons to listener classes for settings, store, rating, creations,
 * gallery pick, camera and share, and shows a horizontal list of apps from AppManager.specialApps.
 * Images that come back through onActivityResult are stored in the static cropBitmap, and then the
 * crop screen opens. The interstitial ad is kept in the static AdIds.interstitialAd and reused
 * while it is set. showAdThenNext shows the ad when it is loaded and otherwise starts
 * pendingIntent directly, so pendingIntent must be set first. Back opens the exit screen and
 * closes this one.
 */
package com.valvolix.old.my.look.face.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;
import com.valvolix.old.my.look.face.app.Class.StickerItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import dorvonia.AdIds;
import dorvonia.AppItem;
import dorvonia.AppManager;
import dorvonia.OldMen_FaceApp_Palladium_ExitActivity;

public class OldMen_FaceApp_Palladium_StartActivity extends AppCompatActivity {

    Button myCreationButton, rateButton, cameraButton, galleryButton;
    ImageView settingButton, shareButton, storeButton;
    Uri selectedUri;
    /**
     * Bitmap handed to the crop screen through this static field rather than through the intent.
     * It is set in onActivityResult just before the crop screen starts.
     */
    static Bitmap cropBitmap;
    private GridView gridView;

    RecyclerView recyclerView;

    /**
     * Screen to open after the interstitial; openNextScreen starts it exactly as stored.
     */
    Intent pendingIntent;

    // Ad
    InterstitialAd interstitialAd;

    public static ArrayList<StickerItem> savedItems=new ArrayList<>();

    /**
     * Request built in onCreate only when ads are enabled and a network is connected; loadAd does
     * nothing while it is null.
     */
    AdRequest adView = null;

    public void loadAd() {
        try {
            if (adView == null) {
                return;
            }

            // Reuses the ad already stored in AdIds.interstitialAd. A new one is created, starts
            // loading and is stored there only when none is held, so a loading or loaded ad
            // carries over to later instances of this screen.
            interstitialAd = AdIds.interstitialAd;
            if (interstitialAd == null) {
                interstitialAd = new InterstitialAd(this);
                String interstitialAdUnitId = AdIds.adsDebug ? AdIds.testInterstitialAdUnitId : AdIds.adUnitIdSecondary;
                interstitialAd.setAdUnitId(interstitialAdUnitId);
                interstitialAd.loadAd(adView);

                AdIds.interstitialAd = interstitialAd;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAdThenNext() {
        try {
            if (interstitialAd.isLoaded() && interstitialAd != null) {
                interstitialAd.show();
                interstitialAd.setAdListener(new StartAdListener(this));

                // Clearing the shared slot makes the next loadAd request a fresh ad, because an
                // interstitial is shown only once.
                AdIds.interstitialAd = null;
            } else {
                openNextScreen();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openNextScreen() {
        startActivity(pendingIntent);
    }


    public void bindViews()
    {
        myCreationButton=(Button)findViewById(R.id.btn_my_creation);
        rateButton=(Button)findViewById(R.id.btn_rate);
        cameraButton=(Button)findViewById(R.id.camera);
        galleryButton=(Button)findViewById(R.id.gallery);
        settingButton=(ImageView)findViewById(R.id.btn_setting);
        shareButton=(ImageView)findViewById(R.id.btn_share);
        storeButton=(ImageView)findViewById(R.id.gif_store);
        gridView=(GridView)findViewById(R.id.grid_view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent in;
        // Code 123 expects a content URI in getData, which is decoded into a bitmap here.
        if (requestCode==123 && resultCode==RESULT_OK && data != null && data.getData() != null)
        {
            selectedUri = data.getData();

            // If decoding fails, the pick counts as not made: the toast shows and the crop screen
            // does not open.
            try {
                // This decodes the full-size image from the chosen URI.
                cropBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedUri);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Image Not Selected", Toast.LENGTH_SHORT).show();
                return;
            }
            in = new Intent(OldMen_FaceApp_Palladium_StartActivity.this, OldMen_FaceApp_Palladium_CropActivity.class);
        }
        else
        {
            // Every other outcome shows the same toast: a different code, a cancel, or a missing
            // result. For example, a cancelled result with code 123 fails the first test, and then
            // requestCode != 12 is true.
            if (requestCode!=12 || resultCode!=RESULT_OK || data == null || data.getExtras() == null) {
                Toast.makeText(this, "Image Not Selected", Toast.LENGTH_SHORT).show();
                return;
            }
            Bundle extras = data.getExtras();
            // Code 12 expects the bitmap itself under the "data" extra. If that key is absent,
            // extras.get returns null and the crop screen opens with a null cropBitmap.
            cropBitmap = (Bitmap) extras.get("data");

            in=new Intent(OldMen_FaceApp_Palladium_StartActivity.this,OldMen_FaceApp_Palladium_CropActivity.class);
        }
        startActivity(in);
    }

    @Override
    public void onBackPressed() {
        // Starts the exit screen before finishing. super.onBackPressed would also finish the
        // activity, so this screen closes either way.
        Intent intent=new Intent(OldMen_FaceApp_Palladium_StartActivity.this, OldMen_FaceApp_Palladium_ExitActivity.class);
        startActivity(intent);
        this.finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.oldmen_faceapp_palladium_activity_start);

        bindViews();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try {
            // This ad has no unit id and never loads unless loadAd replaces it. When ads are
            // disabled or offline it stays unloaded, so showAdThenNext finds isLoaded false and
            // goes straight to openNextScreen.
            interstitialAd = new InterstitialAd(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (AppManager.adsEnabled && AppManager.isNetworkConnected(this)) {
            MobileAds.initialize(this, AdIds.adAppId);
            try {
                adView = new AdRequest.Builder().build();
            } catch (Exception e) {
            }
            loadAd();
        }

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Lays the promoted apps out horizontally, in one scrolling row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        GridAdapter adapter = new GridAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        settingButton.setOnClickListener(new StartSettingsClickListener(this));

        storeButton.setOnClickListener(new StartStoreClickListener(this));

        rateButton.setOnClickListener(new StartRateClickListener(this));

        myCreationButton.setOnClickListener(new StartMyCreationClickListener(this));
        galleryButton.setOnClickListener(new StartPickImageClickListener(this));

        cameraButton.setOnClickListener(new StartCameraClickListener(this));

        shareButton.setOnClickListener(new StartShareClickListener(this));
    }


    /**
     * Adapter over AppManager.specialApps. It reads the shared list on every call, so changes to
     * that list must be followed by a notify call on this adapter.
     */
    public class  GridAdapter extends RecyclerView.Adapter<GridAdapter.GridViewHolder>{

        private Context context;

        public GridAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount()
        {
            return AppManager.specialApps.size();
        }

        @Override
        public void onBindViewHolder(GridViewHolder holder, int position)
        {
            AppItem specialApp = AppManager.specialApps.get(position);
            // The tag and the click listener are set on every bind because holders are reused for
            // different positions.
            holder.cardView.setTag(specialApp.getTag());
            holder.cardView.setOnClickListener(new GridCardClickListener(this));

            holder.titleText.setText(specialApp.getTitle());
            // Picasso loads the icon asynchronously and replaces any earlier request on the same
            // ImageView, so a recycled holder does not later receive a previous item's icon.
            Picasso.with(context).load(specialApp.getImage()).into(holder.iconImage);
        }

        @Override
        public GridViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
        {
            // Inflating with the parent but attachToRoot set to false gives the row the parent's
            // layout params, and leaves attaching it to RecyclerView.
            View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.oldmen_faceapp_palladium_helper_adaper_gridview,viewGroup,false);
            return new GridViewHolder(view);
        }

        public class GridViewHolder extends RecyclerView.ViewHolder {

            TextView titleText;
            ImageView iconImage;
            CardView cardView;

            public GridViewHolder(View itemView){
                super(itemView);
                titleText=(TextView)itemView.findViewById(R.id.txt_title);
                iconImage=(ImageView)itemView.findViewById(R.id.iv);
                cardView=(CardView)itemView.findViewById(R.id.card_view);
            }
        }

    }

    //create image select intent
    public Intent createImagePickerIntent() {
        // One ACTION_GET_CONTENT intent for images serves as the template for every picker app.
        Intent picPickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        picPickIntent.setType("image/*");

        PackageManager packageManager = getPackageManager();

        // this will get a list of image picker apps and add them to your new gallery intent
        List<Intent> otherImagePickerApps = new ArrayList<Intent>();
        // Each app that can handle the template gets its own copy, pinned to that app with
        // setPackage.
        for(ResolveInfo res : packageManager.queryIntentActivities(picPickIntent, 0)){
            Intent otherIntent = new Intent(picPickIntent);
            otherIntent.setPackage(res.activityInfo.packageName);
            otherImagePickerApps.add(otherIntent);
        }
        // the last picker app becomes the chooser's main intent
        Intent chooserIntent = Intent.createChooser(
                otherImagePickerApps.remove(otherImagePickerApps.size()-1), "Select Picture");
        // Add the other apps options to our chooser intent
        chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                otherImagePickerApps.toArray(new Parcelable[otherImagePickerApps.size()]));
        return chooserIntent;
    }

}
