/*
 * Shows one background image whose URL and name come from the launching intent, and picks which
 * action button to offer. onCreate must call bindViews after setContentView, then reads the
 * "image" and "name" extras and titles the toolbar with the name. It builds a folder from external
 * storage, the app name, AppConstants.backgroundDir and the name. If a file named after the URL's
 * last segment already exists there, the use-now button replaces download. Each click is handed to
 * a listener object built with this activity.
 */
package com.valvolix.old.my.look.face.app;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvolix.old.my.look.face.app.Class.AppConstants;
import com.squareup.picasso.Picasso;

import java.io.File;

public class DownloadBackgroundActivity extends AppCompatActivity {
    String imageName;
    String imageUrl;
    Button downloadButton, useNowButton;
    ImageView displayImage;
    LinearLayout backButton;
    TextView titleText;
    float defaultSize = 40;

    /**
     * Must run after setContentView; before it, findViewById has no layout to search and returns
     * null.
     */
    private void bindViews() {
        displayImage = (ImageView) findViewById(R.id.display_img);
        titleText = (TextView) findViewById(R.id.toolbar_txt);
        downloadButton = (Button) findViewById(R.id.btn_download);
        useNowButton = (Button) findViewById(R.id.btn_usenow);
        backButton = (LinearLayout) findViewById(R.id.btn_back);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oldmen_faceapp_palladium_activity_download_background);
        bindViews();
        imageUrl = getIntent().getStringExtra("image");
        imageName = getIntent().getStringExtra("name");

        titleText.setText(imageName);
        // getDimension already returns pixels, so the size is applied as PX to avoid scaling it a
        // second time.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.txt_size));

        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name) + AppConstants.backgroundDir + imageName + "/");
        // mkdir creates only the last directory; if a parent is missing it fails, exists() is
        // false and the button check below is skipped.
        folder.mkdir();

        // Offer "use now" instead of "download" when the image is already stored
        if (folder.exists()) {
            // For "a/b/sky.jpg" this yields "sky.jpg"; a URL with no '/' gives lastIndexOf -1, so
            // the whole string is used.
            String fileName = imageUrl.substring(imageUrl.lastIndexOf('/') + 1);

            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name) + AppConstants.backgroundDir + imageName + "/" + fileName);
            if (file.exists()) {
                useNowButton.setVisibility(View.VISIBLE);
                downloadButton.setVisibility(View.GONE);
            }
        }

        // Picasso loads in the background and fills displayImage when the image arrives, so
        // onCreate does not wait for the network.
        Picasso.with(this).load(imageUrl).into(displayImage);

        downloadButton.setOnClickListener(new DownloadClickListener(this));
        useNowButton.setOnClickListener(new DownloadEditClickListener(this));
        backButton.setOnClickListener(new DownloadCloseClickListener(this));
    }

}
