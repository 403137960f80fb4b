package com.valvolix.old.my.look.face.app;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

/**
 * Shows one saved creation, whose full path comes in the "path" extra. Share sends it on with
 * the app's share text; My Creation opens the creations list.
 */
public class OldMen_FaceApp_Palladium_Creation_Preview extends AppCompatActivity {

    /**
     * Path of the picture on screen.
     */
    String currentImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.oldmen_faceapp_palladium_activity_creation_preview);

        ((TextView) findViewById(R.id.toolbar_txt)).setText("Preview");
        currentImage = getIntent().getStringExtra("path");
        ((ImageView) findViewById(R.id.img)).setImageBitmap(BitmapFactory.decodeFile(currentImage));

        findViewById(R.id.btn_share).setOnClickListener(new PreviewButtonClickListener(this));
        findViewById(R.id.btn_my_creation).setOnClickListener(new PreviewOpenMyCreationListener(this));
    }

    /**
     * Shares the picture at this path as a JPEG together with the app's share text.
     */
    void handleImage(String path) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("image/jpeg");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_share_text) + " : " + getString(R.string.app_name) + " ( https://play.google.com/store/apps/details?id=" + getPackageName() + " )");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        startActivity(Intent.createChooser(sharingIntent, "Share Image"));
    }
}
