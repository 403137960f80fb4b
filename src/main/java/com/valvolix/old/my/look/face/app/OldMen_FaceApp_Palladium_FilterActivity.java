/*
 * Filter screen. It shows the static OldMen_FaceApp_Palladium_EditActivity.currentBitmap in an
 * image view and hands each tool button, slider and navigation button to its own listener class.
 * Those listeners call back into helpers here: applyFilter runs one of thirteen ImageFilters
 * methods on the image, and showPanel switches which tool list or slider is visible.
 * openColorPicker and applyPixelColor choose and apply the tint color, and saveImage writes a
 * view's rendering to external storage. bindViews must run after setContentView and before any
 * listener is attached, because every view field starts out null.
 */
package com.valvolix.old.my.look.face.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valvolix.old.my.look.face.app.Class.Constants;
import com.valvolix.old.my.look.face.app.Class.ImageFilters;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import yuku.ambilwarna.AmbilWarnaDialog;

public class OldMen_FaceApp_Palladium_FilterActivity extends AppCompatActivity {

    ImageView filterImage;
    ImageView pixelView;
    ImageView overlayImage;
    ImageView pixelImage;
    ImageView colorPickerImage;

    LinearLayout nextButton;
    LinearLayout backButton;

    ImageView filterView;
    ImageView overlayView;
    ImageView watermarkImage;

    FrameLayout frameLayout;

    RecyclerView filterRecycler;
    RecyclerView overlayRecycler;
    RecyclerView pixelRecycler;

    LinearLayout overlayLayout;
    LinearLayout filterLayout;
    LinearLayout pixelLayout;
    LinearLayout colorPickerLayout;
    LinearLayout clearEffectLayout;

    TextView titleText1;
    TextView titleText2;
    TextView titleText3;
    TextView titleText4;
    TextView toolbarText;

    SeekBar seekBar;
    SeekBar seekBarSecond;

    /**
     * The last saved image, decoded back from the written JPEG. Because it is static, it stays set
     * after this activity finishes, until the next save overwrites it.
     */
    static Bitmap savedBitmap;

    /**
     * Tint that applyPixelColor puts on pixelImage; the color dialog opens on this value. It
     * starts as yellow.
     */
    int pixelColor = Color.YELLOW;

    /**
     * Path of the file saveImage last wrote; FilterNextClickListener shows it on the preview screen.
     */
    String savedPath;

    /**
     * Looks up every view by id. It only finds them after setContentView has installed the layout.
     */
    public void bindViews() {

        filterImage = (ImageView) findViewById(R.id.filter_img);
        overlayImage = (ImageView) findViewById(R.id.overlay_img);

        nextButton = (LinearLayout) findViewById(R.id.btn_next);
        backButton = (LinearLayout) findViewById(R.id.btn_back);

        filterView = (ImageView) findViewById(R.id.filter);
        overlayView = (ImageView) findViewById(R.id.overlay);
        pixelView = (ImageView) findViewById(R.id.piexl);
        pixelImage = (ImageView) findViewById(R.id.pixel_img);
        colorPickerImage = (ImageView) findViewById(R.id.color_picker);

        watermarkImage = (ImageView) findViewById(R.id.watermark_img);

        frameLayout = (FrameLayout) findViewById(R.id.frame_img);

        filterRecycler = (RecyclerView) findViewById(R.id.filter_recycler);
        overlayRecycler = (RecyclerView) findViewById(R.id.recycler_overlay);
        pixelRecycler = (RecyclerView) findViewById(R.id.recycler_pixel);

        overlayLayout = (LinearLayout) findViewById(R.id.overlay_layout);
        filterLayout = (LinearLayout) findViewById(R.id.filter_layout);
        colorPickerLayout = (LinearLayout) findViewById(R.id.color_picker_layout);
        pixelLayout = (LinearLayout) findViewById(R.id.pixel_layout);
        clearEffectLayout = (LinearLayout) findViewById(R.id.clear_effect_layout);

        titleText1 = (TextView) findViewById(R.id.txtview1);
        titleText2 = (TextView) findViewById(R.id.txtview2);
        titleText3 = (TextView) findViewById(R.id.txtview3);
        titleText4 = (TextView) findViewById(R.id.txtview4);
        toolbarText = (TextView) findViewById(R.id.toolbar_txt);

        seekBar = (SeekBar) findViewById(R.id.seekbar);
        seekBarSecond = (SeekBar) findViewById(R.id.seekbar1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.oldmen_faceapp_palladium_activity_filter);

        bindViews();

        toolbarText.setText("Apply Filter");
        // getDimension already returns pixels, so the unit is COMPLEX_UNIT_PX to keep the size
        // from being scaled a second time.
        toolbarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));
        nextButton.setBackgroundResource(R.drawable.oldmen_faceapp_palladium_btn_save);

        // Reads the static bitmap left by the edit screen, so that screen must have set it before
        // this one opens.
        filterImage.setImageBitmap(OldMen_FaceApp_Palladium_EditActivity.currentBitmap);

        // Each listener receives this activity and reaches the views and helpers through their
        // package-visible fields.
        filterLayout.setOnClickListener(new FilterSelectClickListener(this));

        overlayLayout.setOnClickListener(new FilterOverlayClickListener(this));

        seekBar.setOnSeekBarChangeListener(new FilterSeekBarListener(this));

        seekBarSecond.setOnSeekBarChangeListener(new FilterSecondSeekBarListener(this));

        pixelLayout.setOnClickListener(new FilterPixelClickListener(this));

        colorPickerLayout.setOnClickListener(new FilterColorPickerClickListener(this));

        clearEffectLayout.setOnClickListener(new FilterClearEffectClickListener(this));

        backButton.setOnClickListener(new FilterBackClickListener(this));

        nextButton.setOnClickListener(new FilterNextClickListener(this));
    }

    // Saves the view's drawing cache as a JPEG in the app folder and reloads it into savedBitmap
    void saveImage(View view) {
        // The file name is Date.toString(), which has one-second resolution, so two saves within
        // the same second get the same name and the later one replaces the earlier file.
        Date date = new Date();
        try {
            // The folder is <external storage>/<app name>/<Constants.folderName>/. mkdirs creates
            // any missing parents, and its result is not checked.
            File file = new File((new StringBuilder()).append(Environment.getExternalStorageDirectory().toString()).append("/").append(getString(R.string.app_name)).append("/").append(Constants.folderName).append("/").toString());
            file.mkdirs();
            String imagePath = (new StringBuilder()).append(file).append("/").append(date).append(".jpeg").toString();
            // The drawing cache has to be enabled to read the view's rendering. The copy is taken
            // before the cache is disabled, because disabling it releases the cached bitmap.
            view.setDrawingCacheEnabled(true);
            savedBitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            File imageFile = new File(imagePath);
            FileOutputStream fileoutputstream = new FileOutputStream(imageFile);
            savedBitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, fileoutputstream);
            fileoutputstream.flush();
            fileoutputstream.close();
            // The image is reloaded from disk so savedBitmap holds exactly what was written, JPEG
            // compression included. savedPath is set last, so it changes only when every earlier
            // step succeeded.
            savedBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            savedPath = imageFile.getAbsolutePath();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * The dialog opens on the current pixelColor, receives supportsAlpha unchanged, and reports
     * its result to a FilterColorListener bound to this activity.
     */
    void openColorPicker(boolean supportsAlpha) {
        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this, pixelColor, supportsAlpha, new FilterColorListener(this));
        colorPicker.show();
    }

    /**
     * Indexes 0 to 12 run the ImageFilters method with the same number on filterImage; for
     * example, index 5 runs ImageFilters.filter5. Any other index does nothing.
     */
    public void applyFilter(int index) {
        switch (index) {
            case 0:
                ImageFilters.filter0(filterImage);
                return;

            case 1:
                ImageFilters.filter1(filterImage);
                return;

            case 2:
                ImageFilters.filter2(filterImage);
                return;

            case 3:
                ImageFilters.filter3(filterImage);
                return;

            case 4:
                ImageFilters.filter4(filterImage);
                return;

            case 5:
                ImageFilters.filter5(filterImage);
                return;

            case 6:
                ImageFilters.filter6(filterImage);
                return;

            case 7:
                ImageFilters.filter7(filterImage);
                return;

            case 8:
                ImageFilters.filter8(filterImage);
                return;

            case 9:
                ImageFilters.filter9(filterImage);
                return;

            case 10:
                ImageFilters.filter10(filterImage);
                return;

            case 11:
                ImageFilters.filter11(filterImage);
                return;

            case 12:
                ImageFilters.filter12(filterImage);
                return;
        }
    }

    /**
     * Shows the given lists and sliders of the tool panel and hides the others.
     */
    void showPanel(View... shown) {
        // Only these five views are managed, and hidden ones use GONE so they take no layout
        // space. For example, showPanel(filterRecycler, seekBar) shows those two and hides
        // overlayRecycler, pixelRecycler and seekBarSecond. With no arguments, all five are
        // hidden, and any view passed that is not among the five is ignored.
        for (View v : new View[]{filterRecycler, overlayRecycler, seekBar, pixelRecycler, seekBarSecond}) {
            v.setVisibility(java.util.Arrays.asList(shown).contains(v) ? View.VISIBLE : View.GONE);
        }
    }

    void applyPixelColor() {
        // setColorFilter(int) tints the image with SRC_ATOP, so it must be called again each time
        // pixelColor changes for the new color to show.
        pixelImage.setColorFilter(pixelColor);
    }

    @Override
    public void onBackPressed() {
        // The hardware back key does the same as the back button: it finishes this screen.
        finish();
    }
}
