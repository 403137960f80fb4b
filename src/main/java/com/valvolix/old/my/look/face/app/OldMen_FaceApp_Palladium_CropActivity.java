package com.valvolix.old.my.look.face.app;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.isseiaoki.simplecropview.CropImageView;

/**
 * Crop screen for the image picked on the start screen (StartActivity.cropBitmap): custom crop,
 * rotate left and rotate right. Continue hands the cropped image to the edit screen through the
 * static croppedBitmap.
 */
public class OldMen_FaceApp_Palladium_CropActivity extends AppCompatActivity {

    /**
     * Static handoff to EditActivity. It is set just before that screen is started.
     */
    static Bitmap croppedBitmap;

    View cropIndicator, rotateRightIndicator, rotateLeftIndicator;
    ImageView cropImg, rotateLeftImg, rotateRightImg;
    CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.oldmen_faceapp_palladium_activity_crop);

        cropIndicator = findViewById(R.id.crop_indicator);
        rotateRightIndicator = findViewById(R.id.rotate_right_indicator);
        rotateLeftIndicator = findViewById(R.id.rotate_left_indicator);
        cropImg = (ImageView) findViewById(R.id.crop_img);
        rotateLeftImg = (ImageView) findViewById(R.id.rotate_left_img);
        rotateRightImg = (ImageView) findViewById(R.id.rotate_right_img);
        cropImageView = (CropImageView) findViewById(R.id.crop_image_view);

        ((TextView) findViewById(R.id.toolbar_txt)).setText("Crop");
        cropImageView.setImageBitmap(OldMen_FaceApp_Palladium_StartActivity.cropBitmap);

        findViewById(R.id.crop_layout).setOnClickListener(new CropCustomClickListener(this));
        findViewById(R.id.rotate_left_layout).setOnClickListener(new CropRotateMinus90ClickListener(this));
        findViewById(R.id.rotate_right_layout).setOnClickListener(new CropRotate90ClickListener(this));
        findViewById(R.id.btn_back).setOnClickListener(new CropCloseClickListener(this));
        findViewById(R.id.btn_next).setOnClickListener(new CropToEditClickListener(this));
    }
}
