/*
 * Runs the photo editing screen: it shows the bitmap left by the crop screen, layers stickers,
 * text and backgrounds over it in frameImgLayout, and offers an eraser that clears pixels with
 * brush strokes. Eraser touches on touchImageView go through DrawTouchListener, which maps each
 * screen point to bitmap pixels with the view's zoom and translation, builds a Path and paints it
 * transparent onto drawLayer. Finished strokes enter an undo history capped at maxHistory, whose
 * oldest entry is burned into baseLayer. setupSliders must run before resetCanvas, because it sets
 * the canvas size that scaling reads. Background tasks parse JSON lists of backgrounds and
 * stickers into shared lists, then refresh their adapters on the UI thread.
 */
package com.valvolix.old.my.look.face.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.valvolix.old.my.look.face.app.Class.AppConstants;
import com.valvolix.old.my.look.face.app.Class.BackgroundCategory;
import com.valvolix.old.my.look.face.app.Class.BackgroundImage;
import com.valvolix.old.my.look.face.app.Class.HttpClient;
import com.valvolix.old.my.look.face.app.Class.OldMen_FaceApp_Palladium_BrushImageView;
import com.valvolix.old.my.look.face.app.Class.OldMen_FaceApp_Palladium_NetworkChangeReceiver;
import com.valvolix.old.my.look.face.app.Class.OldMen_FaceApp_Palladium_TouchImageView;
import com.valvolix.old.my.look.face.app.Class.RecyclerItemClickListener;
import com.valvolix.old.my.look.face.app.Class.StickerItem;
import com.valvolix.old.my.look.face.app.Class.StickerView;
import com.valvolix.old.my.look.face.app.Class.TextSticker;
import com.valvolix.old.my.look.face.app.adapter.CategoryAdapter;
import com.valvolix.old.my.look.face.app.adapter.StickerAdapter;
import com.valvolix.old.my.look.face.app.listener.NoOpTouchListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all editor state in instance fields that the inner listener and task classes share, either
 * as the enclosing instance or through the activity passed to their constructors.
 */
public class OldMen_FaceApp_Palladium_EditActivity extends AppCompatActivity {

    /**
     * Request code for the gallery chooser; onActivityResult decodes the returned content Uri only
     * for this code.
     */
    public static final int IMAGE_REQUEST = 123;
    /**
     * The two request codes must stay distinct for onActivityResult to tell the results apart.
     */
    static final int CAMERA_REQUEST = 12;
    /**
     * Static, so the working bitmap is reachable without an instance; onCreate sets it from the
     * crop screen's croppedBitmap, and onActivityResult and captureDrawingCache replace it.
     */
    public static Bitmap currentBitmap;
    public static Bitmap savedBitmap;
    /**
     * Static view references assigned in bindViews; showTextEditor and onCreate use selectedFrame.
     */
    public static GridView backgroundGrid;
    public static ImageView selectedFrame;
    /**
     * captureView replaces tempBitmap and tempCanvas with new objects on each call rather than
     * redrawing them, so a bitmap it returned earlier is not overwritten by a later capture.
     */
    public static Bitmap tempBitmap;
    private static Canvas tempCanvas;
    final ArrayList<String> fontNames = new ArrayList<>();
    private BroadcastReceiver connectivityReceiver;
    /**
     * At most one sticker and one text sticker are in edit mode at a time, because
     * setActiveSticker and setActiveText switch the previous one off first.
     */
    StickerView activeSticker;
    TextSticker activeTextSticker;
    RecyclerView stickerRecycler;
    /**
     * Holds BackgroundCategory entries that CategoryLoadTask appends and BannerTask clears;
     * categoryAdapter is notified after each load.
     */
    ArrayList<BackgroundCategory> stickerCategories = new ArrayList<>();
    CategoryAdapter categoryAdapter;
    StickerAdapter zipStickerAdapter;
    Bitmap overlayBitmap;
    /**
     * drawCanvas wraps drawLayer, the bitmap touchImageView shows; baseLayer is the scaled source
     * plus any strokes pushed out of the undo history, and redrawStrokes rebuilds drawLayer from
     * it.
     */
    Canvas drawCanvas;
    Bitmap baseLayer;
    /**
     * The most points counted per stroke.
     */
    int strokePointLimit = 20;
    /**
     * Screen pixels the stroke point sits above the finger: startStroke and addStrokePoint
     * subtract it from the touch Y, so the erased point lies this far above the touch.
     * offsetSeekBar sets it from 0 to 350.
     */
    int brushOffset = 250;
    ImageView displayImg;
    Uri selectedImageUri;
    LinearLayout backButton, nextButton;
    Typeface currentTypeface;
    ImageView textEditorImg;
    RecyclerView frameRecycler, textStickerRecycler, onlineStickerRecycler, goggleRecycler, capRecycler, faceRecycler, earRecycler, offlineBgRecycler;
    TextView displayText;
    ArrayList<View> stickerViews = new ArrayList<>();
    ImageView undoButton, redoButton, hFlipImg, vFlipImg, onlineBgImg, onlineStickerImg, capImg, gogglesImg, eraserImg, opacityImg, beardImg,
            earImg, faceImg, displayImage, offlineBgImg, previewImage;
    LinearLayout beardLayout, earLayout, faceLayout,
            goggleLayout, capLayout, eraserLayout, galleryLayout, opacityLayout, verticalFlipLayout, horizontalFlipLayout,
            textEditorLayout, onlineStickerLayout, onlineBgLayout, offlineBgLayout;
    /**
     * maxHistory caps strokeHistory; currentStrokeWidth is in bitmap pixels; pointCount counts the
     * move points of the current stroke up to strokePointLimit; setupSliders sets canvasWidth and
     * canvasHeight, and computeScaledBitmap reads them.
     */
    int maxHistory = 10, currentStrokeWidth, pointCount, canvasWidth, canvasHeight;

    /**
     * strokeDrawn turns true once a stroke has a point inside the bitmap, and only such strokes
     * are committed; strokeLimitReached keeps a stroke in brush mode after strokePointLimit points
     * even if more fingers touch; imageFitted is set when computeScaledBitmap scales the source.
     */
    boolean imageFitted, strokeDrawn, strokeLimitReached;

    TextView menuLabel1, menuLabel2, menuLabel3, menuLabel4, menuLabel5, menuLabel6, menuLabel7, menuLabel8, menuLabel9, menuLabel10,
            menuLabel11, menuLabel12, menuLabel13, toolbarText, offlineBgTextView;

    SeekBar brushSizeSeekBar, sizeSeekBar, offsetSeekBar;
    /**
     * brushSize is the cursor diameter in screen pixels, 20 to 170 from brushSizeSeekBar; touchX
     * and touchY hold the last move point.
     */
    float brushSize = 70, touchX, touchY;
    /**
     * sourceBitmap must be set before resetCanvas, which scales it into baseLayer and builds
     * drawLayer from that.
     */
    Bitmap drawLayer, sourceBitmap;
    RelativeLayout topLayout;
    LinearLayout bottomLayout;
    OldMen_FaceApp_Palladium_TouchImageView touchImageView;
    FrameLayout frameImgLayout;
    Button offlineButton;
    OldMen_FaceApp_Palladium_BrushImageView brushImageView;
    /**
     * 0 is idle, 1 is drawing a brush stroke, and 2 is passing touches to touchImageView for pan
     * and zoom; moves add stroke points only in mode 1.
     */
    int touchMode = 0;
    Path currentPath;
    /**
     * strokeHistory and strokeWidths are parallel: index i of one belongs to index i of the other,
     * and every add, remove and clear touches both. redoStrokes and redoWidths pair the same way.
     */
    ArrayList<Path> strokeHistory = new ArrayList<Path>();
    ArrayList<Path> redoStrokes = new ArrayList<Path>();
    /**
     * Screen size in pixels, filled in onCreate and used by setupSliders to size the canvas.
     */
    Point screenSize;
    Vector<Integer> strokeWidths = new Vector<Integer>();
    Vector<Integer> redoWidths = new Vector<Integer>();
    /**
     * Filled by StickerTask from the sticker JSON and emptied by StickerClearTask.
     */
    ArrayList<StickerItem> zipStickers = new ArrayList<>();
    /**
     * Registered in onCreate for the custom "networkStatus" broadcast and unregistered in
     * onDestroy.
     */
    BroadcastReceiver networkReceiver = new NetworkStatusReceiver(this);
    /**
     * Markers under the fourteen tools: the panels and indicators the tool listeners show and hide.
     */
    View brushPanel, strokePanel, colorPanel, eraserPanel, sliderPanel, textPanel, fontPanel, gridPanel, filterPanel,
            galleryPanel, stickerPanel, framePanel, opacityPanel, frameListPanel, beardToolIndicator, earToolIndicator,
            faceToolIndicator, goggleToolIndicator, capToolIndicator, offlineBgToolIndicator, galleryToolIndicator,
            eraserToolIndicator, onlineStickerToolIndicator, onlineBgToolIndicator, textEditorToolIndicator, opacityToolIndicator,
            verticalFlipToolIndicator, horizontalFlipToolIndicator;
    ImageView galleryImg;

    /**
     * Renders a view into a new ARGB_8888 bitmap. A view with no measured height yet is measured
     * without constraints and laid out at the origin at its wanted size; otherwise its current
     * size and position are kept. Both sizes must be above zero, because Bitmap.createBitmap
     * rejects a zero dimension.
     */
    public static Bitmap captureView(View view) {

        if (view.getMeasuredHeight() <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            tempBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            tempCanvas = new Canvas(tempBitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        } else {
            tempBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            tempCanvas = new Canvas(tempBitmap);

            // Re-applies the view's current bounds, so this layout pass neither moves nor resizes
            // an already placed view.
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        view.draw(tempCanvas);
        return tempBitmap;
    }

    /**
     * Moves the finished currentPath onto the undo history. At maxHistory entries the oldest
     * stroke is first painted into baseLayer, so it stays erased after it leaves the list: with 10
     * entries, an 11th stroke burns stroke 1 in and the list keeps strokes 2 to 11.
     */
    private void commitPath() {
        if (strokeHistory.size() >= maxHistory) {
            commitBaseStroke();
            strokeHistory.remove(0);
            strokeWidths.remove(0);
        }

        // An empty history means this is the first undoable stroke, so undo turns on; redo turns
        // off because startStroke already emptied the redo stack when this stroke began.
        if (strokeHistory.size() == 0) {
            undoButton.setEnabled(true);
            redoButton.setEnabled(false);
        }

        strokeWidths.add(currentStrokeWidth);
        strokeHistory.add(currentPath);
        // A fresh Path is needed because the history now holds the committed one; drawing into
        // that object again would change the stored stroke.
        currentPath = new Path();
    }


    /**
     * Maps one move point from screen to bitmap pixels and extends the path. The point is first
     * shifted up by brushOffset, then mapped as (screen - translation) / zoom. Example: touch (500,
     * 900), offset 250, translation (100, 50) and zoom 2 give (200, 300).
     */
    private void addStrokePoint(Bitmap bmp, float touchX, float touchY) {
        // count the points of the current stroke up to the limit
        if (pointCount < strokePointLimit) {
            pointCount++;
            // Reaching the limit sets strokeLimitReached, which lets DrawTouchListener keep
            // drawing this stroke even after a second finger lands. With a limit of 20, the 20th
            // move point sets the flag, and later points leave pointCount at 20.
            if (pointCount == strokePointLimit)
                strokeLimitReached = true;
        }

        touchY -= brushOffset;

        float zoom = getCurrentZoom();
        PointF trans = getCanvasTransform();

        int pixelX = (int) ((touchX - trans.x) / zoom);
        int pixelY = (int) ((touchY - trans.y) / zoom);

        // A stroke counts as drawn only once some point lands strictly inside the bitmap; a
        // coordinate of 0 on either axis does not count. Points outside are still added to the
        // path.
        if (!strokeDrawn) {
            if (pixelX > 0 && pixelX < bmp.getWidth() &&
                    pixelY > 0 && pixelY < bmp.getHeight()) {
                strokeDrawn = true;
            }
        }
        // lineTo extends from the previous point; the moveTo in startStroke set the first one.
        currentPath.lineTo(pixelX, pixelY);
    }


    /**
     * Repaints the whole current path on every move. The fully transparent color with SRC mode
     * replaces the covered pixels with transparency, so this erases rather than draws, and
     * painting the same path again gives the same pixels.
     */
    private void drawCurrentPath() {
        //set up the paint based on all parameters
        Paint paint = new Paint();
        paint.setStrokeWidth(currentStrokeWidth);
        paint.setColor(Color.argb(0, 0, 0, 0));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

        drawCanvas.drawPath(currentPath, paint);
        // touchImageView shows drawLayer, so it must redraw for the change to appear.
        touchImageView.invalidate();
    }

    void setActiveSticker(StickerView stickerView) {
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        activeSticker = stickerView;
        stickerView.setInEdit(true);
    }

    void setActiveText(final TextSticker text) {
        if (activeTextSticker != null) {
            activeTextSticker.setInEdit(false);
        }
        activeTextSticker = text;
        text.setInEdit(true);
    }

    /**
     * The zoom and translation come from touchImageView; startStroke and addStrokePoint divide by
     * the zoom, so it must not be zero.
     */
    public float getCurrentZoom() {
        return touchImageView.getCurrentZoom();
    }

    public PointF getCanvasTransform() {
        return touchImageView.getTransForm();
    }

    /**
     * Mirrors left to right with an x scale of -1; createBitmap shifts the transformed result back
     * into its bounds, so the output keeps the source size. Filtering is on.
     */
    final Bitmap flipHorizontal(Bitmap src) {
        Matrix m = new Matrix();
        m.preScale(-1, 1);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
    }

    /**
     * Works like flipHorizontal, but mirrors top to bottom with a y scale of -1.
     */
    final Bitmap flipVertical(Bitmap src) {
        Matrix m = new Matrix();
        m.preScale(1, -1);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
    }

    /**
     * Both calls share one try, so an IllegalArgumentException from the first, raised when that
     * receiver is not registered, ends the method before the second call runs.
     */
    protected void unregisterNetworkReceiver() {
        try {
            unregisterReceiver(networkReceiver);
            unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Begins a stroke at the down point: it drops any redo entries, shifts and maps the point as
     * addStrokePoint does, and sets the width in bitmap pixels. With brushSize 70 at zoom 2 the
     * width is 35, which covers the same 70 screen pixels as the cursor.
     */
    private void startStroke(float touchX, float touchY) {
        float zoom = getCurrentZoom();
        touchY -= brushOffset;

        if (redoStrokes.size() > 0)
            clearRedoStack();

        //the coordinates must be transformed to ensure the brush cursor is aligned with the stroke
        PointF trans = getCanvasTransform();

        int pixelX = (int) ((touchX - trans.x) / zoom);
        int pixelY = (int) ((touchY - trans.y) / zoom);
        currentPath.moveTo(pixelX, pixelY);
        currentStrokeWidth = (int) (brushSize / zoom);
    }

    /**
     * Moves the cursor by the change in offset instead of placing it again. With a cursor offset
     * of 250 and brushOffset now 300, diff is 50, so centerY grows by 50 and the offset becomes
     * 300.
     */
    public void updateBrushOffset() {
        float diff = brushOffset - brushImageView.offset;
        brushImageView.centerY += diff;
        brushImageView.offset = brushOffset;
        brushImageView.invalidate();
    }

    /**
     * The cursor radius is half the diameter: brushSize 70 gives a radius of 35.
     */
    public void updateBrushRadius() {
        brushImageView.radius = brushSize / 2.0f;
        brushImageView.invalidate();
    }

    /**
     * Places the cursor at the raw touch point and copies the current offset and radius, so the
     * cursor matches any slider changes made since the last touch.
     */
    public void setBrushPosition(float x, float y) {
        brushImageView.offset = brushOffset;
        brushImageView.centerX = x;
        brushImageView.centerY = y;
        brushImageView.radius = brushSize / 2.0f;
        brushImageView.invalidate();
    }

    /**
     * Copies the view's drawing cache into currentBitmap. The copy is made before the cache is
     * disabled, because disabling it releases the cached bitmap. On any Throwable, such as a null
     * cache, currentBitmap keeps its old value.
     */
    void captureDrawingCache(View v) {
        try {
            v.setDrawingCacheEnabled(true);
            currentBitmap = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the smallest sub-bitmap that holds every pixel with alpha above zero, or null when
     * every pixel is fully transparent. The bounds start inverted (minimums at the size, maximums
     * at -1), so a bitmap with no visible pixel leaves maxX below minX. Visible pixels only at x 3
     * to 7 and y 2 to 4 give a 5 by 3 crop from (3, 2).
     */
    Bitmap cropTransparent(Bitmap srcBmp) {
        int srcWidth, srcHeight, dstWidth, dstHeight;
        srcWidth = srcBmp.getWidth();
        srcHeight = srcBmp.getHeight();
        dstWidth = -1;
        dstHeight = -1;
        int minX = srcWidth;
        int minY = srcHeight;
        int maxX = dstWidth;
        int maxY = dstHeight;

        for (int y = 0; y < srcBmp.getHeight(); y++) {
            for (int x = 0; x < srcBmp.getWidth(); x++) {
                // getPixel returns ARGB, so the top byte is alpha; the mask drops the sign bits
                // that the shift carries down.
                int alpha = (srcBmp.getPixel(x, y) >> 24) & 255;
                if (alpha > 0)   // pixel is not 100% transparent
                {
                    if (x < minX)
                        minX = x;
                    if (x > maxX)
                        maxX = x;
                    if (y < minY)
                        minY = y;
                    if (y > maxY)
                        maxY = y;
                }
            }
        }
        if ((maxX < minX) || (maxY < minY))
            return null; // Bitmap is entirely transparent

        // crop bitmap to non-transparent area and return:

        return Bitmap.createBitmap(srcBmp, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }

    /**
     * Opens a full-screen dialog with a transparent window for entering text. The font and color
     * lists both act on the same EditText and preview TextView, and the done listener receives the
     * dialog so it can close it. Before showing it, a new EditTouchListener is set on
     * frameImgLayout, displayImg, displayText and selectedFrame.
     */
    void showTextEditor() {

        final Dialog textDialog;
        textDialog = new Dialog(OldMen_FaceApp_Palladium_EditActivity.this);

        LayoutInflater myInflater = getLayoutInflater();
        final View myView = myInflater.inflate(R.layout.oldmen_faceapp_palladium_edit_text_dialog, null, false);
        textDialog.setContentView(myView);
        // Matches the window to the screen on both axes; the transparent drawable leaves only the
        // inflated layout visible.
        textDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        frameImgLayout.setOnTouchListener(new EditTouchListener(this));
        displayImg.setOnTouchListener(new EditTouchListener(this));
        displayText.setOnTouchListener(new EditTouchListener(this));
        selectedFrame.setOnTouchListener(new EditTouchListener(this));

        final EditText editText = (EditText) myView.findViewById(R.id.edt_txt);
        Button btnDone = (Button) myView.findViewById(R.id.done_btn);
        final TextView displayTXT = (TextView) myView.findViewById(R.id.sticker_txt);
        RecyclerView mRecyclerView1 = (RecyclerView) myView.findViewById(R.id.style_recyclerview);
        RecyclerView textcolorrecycle = (RecyclerView) myView.findViewById(R.id.color_recyclerview);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView1.setAdapter(new FontAdapter());
        mRecyclerView1.setLayoutManager(mLayoutManager);
        mRecyclerView1.addOnItemTouchListener(new RecyclerItemClickListener(this, mRecyclerView1, new FontPickerListener(this, editText, displayTXT)));

        // Each list gets its own LinearLayoutManager, because one layout manager can serve only
        // one RecyclerView.
        final LinearLayoutManager editorLayoutManager = new LinearLayoutManager(getApplicationContext());
        editorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        textcolorrecycle.setAdapter(new ColorAdapter());
        textcolorrecycle.setLayoutManager(editorLayoutManager);

        textcolorrecycle.addOnItemTouchListener(new RecyclerItemClickListener(OldMen_FaceApp_Palladium_EditActivity.this, textcolorrecycle, new ColorItemClickListener(this, editText, displayTXT)));

        textDialog.show();


        btnDone.setOnClickListener(new TextDoneClickListener(this, displayTXT, editText, textDialog));
    }

    /**
     * Adds a sticker from a drawable resource as a full-size overlay in frameImgLayout, records it
     * in stickerViews, makes it the active sticker and attaches a StickerOperationListener bound
     * to it. displayImg gets a no-op touch listener first.
     */
    public void addStickerFromResource(int drawableResourceId) {
        displayImg.setOnTouchListener(new NoOpTouchListener());
        final StickerView stickerView = new StickerView(this);
        stickerView.setImageResource(drawableResourceId);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        frameImgLayout.addView(stickerView, params);

        stickerViews.add(stickerView);
        setActiveSticker(stickerView);
        stickerView.setOperationListener(new StickerOperationListener(this, stickerView));
    }


    /**
     * Bitmap version of addStickerFromResource; onCreate calls it with the file named by the
     * "sticker" extra.
     */
    public void addStickerFromBitmap(final Bitmap bitmap) {
        displayImg.setOnTouchListener(new NoOpTouchListener());
        final StickerView stickerView = new StickerView(this);
        stickerView.setBitmap(bitmap);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameImgLayout.addView(stickerView, params);
        stickerViews.add(stickerView);
        setActiveSticker(stickerView);
        stickerView.setOperationListener(new StickerOperationListener(this, stickerView));
    }

    /**
     * Moves the newest redo entry and its width back onto the history, then rebuilds drawLayer so
     * the stroke erases again. Once the redo stack is empty its button turns off, and undo turns
     * on because the history now has an entry.
     */
    public void redo() {
        //only what was undone can be redone
        int redoSize = redoStrokes.size();
        if (redoSize == 0)
            return;

        if (redoSize == 1)
            redoButton.setEnabled(false);

        //pop the last entry on the stack (new strokes are pushed onto the top)
        Path lastPath = redoStrokes.remove(redoSize - 1);
        int lastWidth = redoWidths.remove(redoSize - 1);


        // The stroke goes back on top of the history, so the next undo takes it again.
        strokeHistory.add(lastPath);
        strokeWidths.add(lastWidth);

        //enable the undo button
        if (!undoButton.isEnabled())
            undoButton.setEnabled(true);

        //now redraw it all
        redrawStrokes();
    }

    /**
     * Empties both stacks and their width lists together so the parallel indexes stay matched;
     * strokes already burned into baseLayer are not affected.
     */
    public void clearHistory() {
        //disable the undo/redo buttons
        undoButton.setEnabled(false); //can't undo if no stuff
        redoButton.setEnabled(false);

        //reset the actual tracking
        strokeHistory.clear();
        strokeWidths.clear();
        redoStrokes.clear();
        redoWidths.clear();
    }

    /**
     * startStroke calls this when a new stroke begins, so strokes undone earlier can no longer be
     * redone.
     */
    public void clearRedoStack() {

        redoButton.setEnabled(false);
        redoStrokes.clear();
        redoWidths.clear();
    }

    /**
     * Rebuilds drawLayer from scratch: clear it to transparent, copy baseLayer, then repaint each
     * history stroke at its own width with the erasing paint. Undo and redo depend on this,
     * because removing a path from the list alone would leave its pixels cleared on drawLayer.
     */
    public void redrawStrokes() {

        //first remove everything by drawing fully transparent
        drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        //now render the initial image from the loaded bitmap
        drawCanvas.drawBitmap(baseLayer, 0.0f, 0.0f, null);

        // Strokes are replayed oldest first. Since every paint erases, the order does not change
        // the result, but the shared index keeps each path with its width in strokeWidths.
        for (int i = 0; i < strokeHistory.size(); i++) {

            Path fullPath = strokeHistory.get(i);

            //get the stroke width
            int strokeWidth = strokeWidths.get(i);

            //set up the paint based on all parameters
            Paint paint = new Paint();
            paint.setColor(Color.argb(0, 0, 0, 0));
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);

            {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            }

            paint.setStrokeWidth(strokeWidth);

            drawCanvas.drawPath(fullPath, paint);
        }

        touchImageView.invalidate();
    }

    /**
     * Paints only the oldest history stroke (index 0) into baseLayer with the erasing paint, so it
     * stays erased through later redraws once commitPath drops it from the list. The history must
     * not be empty, and baseLayer must be mutable because a Canvas cannot wrap an immutable
     * bitmap. When computeScaledBitmap returned sourceBitmap unscaled, baseLayer is that same
     * object and changes with it.
     */
    public void commitBaseStroke() {
        //composite the oldest stroke onto the base bitmap
        Canvas baseCanvas = new Canvas(baseLayer);

        // The loop makes one pass, with i equal to 0.
        for (int i = 0; i < 1; i++) {

            Path fullPath = strokeHistory.get(i);

            //get the stroke width
            int strokeWidth = strokeWidths.get(i);

            //set up the paint based on all parameters
            Paint paint = new Paint();
            paint.setColor(Color.argb(0, 0, 0, 0));
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

            paint.setStrokeWidth(strokeWidth);

            baseCanvas.drawPath(fullPath, paint);
        }
    }

    /**
     * Fits sourceBitmap to the canvas. An image wider than tall takes canvasWidth as its width;
     * otherwise (square images included) it takes canvasHeight as its height, and the other side
     * follows the aspect ratio. 2000 by 1000 on a canvas 1080 wide gives 1080 by 540 at scale
     * 0.54; 1000 by 2000 on a canvas 1500 tall gives 750 by 1500 at scale 0.75.
     */
    public Bitmap computeScaledBitmap() {
        float ww = sourceBitmap.getWidth();
        float hh = sourceBitmap.getHeight();
        float ratioX, ratioY;

        //find the long side, and scale this to the screen dimension, for the other axis scale
        //to maintain the aspect ratio
        if (ww > hh) {
            ratioX = canvasWidth;
            ratioY = canvasWidth * hh / ww;
        } else {
            ratioY = canvasHeight;
            ratioX = canvasHeight * ww / hh;
        }

        // Images are never scaled up: if either target side exceeds the source, the source itself
        // is returned and imageFitted stays as it was. For 800 by 600 with canvasWidth 1080, 1080
        // exceeds 800, so the source comes back.
        if (ratioX > ww || ratioY > hh)
            return sourceBitmap;

        //first generate a bitmap that is large enough
        Bitmap sizedBitmap = Bitmap.createBitmap((int) ratioX,
                (int) ratioY, Bitmap.Config.ARGB_8888);

        Canvas superCanvas = new Canvas(sizedBitmap);
        // Both target sides come from the same ratio, so one scale serves both axes: 1080 / 2000 =
        // 0.54.
        float super_xscale = ratioX / ww;

        //we must maintain the aspect ratio, so we use the same scale for both x and y
        float super_scale = super_xscale;

        //now make the matrix for scaling the bitmap
        Matrix super_matrix = new Matrix();

        //offset so that at the end the image is fully visible
        super_matrix.postTranslate(0, (ratioY - hh * super_xscale) / 2.0f);
        // Calling postTranslate and then preScale scales first and translates after. The vertical
        // offset is (ratioY - hh * scale) / 2, which in the 2000 by 1000 example is (540 - 540) /
        // 2 = 0.
        super_matrix.preScale(super_scale, super_scale);

        //draw the scaled bitmap
        Paint filteredPaint = new Paint();
        // Filtering smooths the pixels of the downscaled image.
        filteredPaint.setFilterBitmap(true);
        superCanvas.drawBitmap(sourceBitmap, super_matrix, filteredPaint);
        //flag that we have fit the image
        imageFitted = true;

        return sizedBitmap;
    }

    /**
     * Rebuilds the eraser from sourceBitmap: it frees the old overlay and draw bitmaps, rescales
     * the source into baseLayer, copies that into a new drawLayer for touchImageView to show,
     * starts an empty path and history, and turns panning off. sourceBitmap, canvasWidth and
     * canvasHeight must be set; with a zero canvas size createBitmap receives a zero dimension.
     */
    public void resetCanvas() {
        imageFitted = false;

        if (overlayBitmap != null) {
            // A recycled bitmap must not be drawn again, so each field is set to null right after.
            overlayBitmap.recycle();
            overlayBitmap = null;
        }

        if (drawLayer != null) {
            drawLayer.recycle();
            drawLayer = null;
        }

        // The old canvas wrapped the recycled drawLayer, so it is dropped and a new one wraps the
        // new bitmap below.
        drawCanvas = null;
        baseLayer = computeScaledBitmap();

        drawLayer = Bitmap.createBitmap(baseLayer.getWidth(), baseLayer.getHeight(), Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(drawLayer);
        drawCanvas.drawBitmap(baseLayer, 0.0f, 0.0f, null);
        touchImageView.setImageBitmap(drawLayer);
        currentPath = new Path();
        clearHistory();
        touchImageView.setPan(false);
        brushImageView.invalidate();
    }


    /**
     * Moves the newest stroke and its width onto the redo stack and rebuilds drawLayer, which
     * restores the pixels that stroke had cleared. Strokes already burned into baseLayer stay
     * erased, so at most maxHistory strokes can be undone.
     */
    public void undo() {
        //if we have no strokes, just exit
        int undoSize = strokeHistory.size();
        if (undoSize == 0)
            return;

        //if size one, we will be empty after undo so disable
        if (undoSize == 1)
            undoButton.setEnabled(false);

        //pop the last entry on the stack (new strokes are pushed onto the top)
        Path lastPath = strokeHistory.remove(undoSize - 1);
        int lastWidth = strokeWidths.remove(undoSize - 1);

        //now put this on the redo stack

        redoStrokes.add(lastPath);
        redoWidths.add(lastWidth);

        //enable the redo button if not already enabled
        if (!redoButton.isEnabled())
            redoButton.setEnabled(true);

        //now redraw it all
        redrawStrokes();
    }

    /**
     * Looks up every view field by id. It must run after setContentView and before any method that
     * reads these fields, and each cast must match the layout's view type or it throws
     * ClassCastException.
     */
    public void bindViews() {
        displayImg = (ImageView) findViewById(R.id.display_img);
        selectedFrame = (ImageView) findViewById(R.id.selected_frame);
        backButton = (LinearLayout) findViewById(R.id.btn_back);
        nextButton = (LinearLayout) findViewById(R.id.btn_next);
        textEditorImg = (ImageView) findViewById(R.id.text_editor);
        vFlipImg = (ImageView) findViewById(R.id.v_flip);
        hFlipImg = (ImageView) findViewById(R.id.h_flip);
        eraserImg = (ImageView) findViewById(R.id.eraser);
        opacityImg = (ImageView) findViewById(R.id.img_opacity);
        onlineBgImg = (ImageView) findViewById(R.id.online_bg);
        onlineStickerImg = (ImageView) findViewById(R.id.online_sticker);
        capImg = (ImageView) findViewById(R.id.cap_sticker);
        gogglesImg = (ImageView) findViewById(R.id.goggals_sticker);
        beardImg = (ImageView) findViewById(R.id.beard_img);
        earImg = (ImageView) findViewById(R.id.ear_img);
        faceImg = (ImageView) findViewById(R.id.face_img);
        offlineBgImg = (ImageView) findViewById(R.id.bg_sticker);
        menuLabel1 = (TextView) findViewById(R.id.txtview1);
        menuLabel2 = (TextView) findViewById(R.id.txtview2);
        menuLabel3 = (TextView) findViewById(R.id.txtview3);
        menuLabel4 = (TextView) findViewById(R.id.txtview4);
        menuLabel5 = (TextView) findViewById(R.id.txtview5);
        menuLabel6 = (TextView) findViewById(R.id.txtview6);
        menuLabel7 = (TextView) findViewById(R.id.txtview7);
        menuLabel8 = (TextView) findViewById(R.id.txtview8);
        menuLabel9 = (TextView) findViewById(R.id.txtview9);
        menuLabel10 = (TextView) findViewById(R.id.txtview10);
        menuLabel11 = (TextView) findViewById(R.id.txtview11);
        menuLabel12 = (TextView) findViewById(R.id.txtview12);
        menuLabel13 = (TextView) findViewById(R.id.txtview13);
        offlineBgTextView = (TextView) findViewById(R.id.offline_bg_txtview);
        displayText = (TextView) findViewById(R.id.display_txt);
        toolbarText = (TextView) findViewById(R.id.toolbar_txt);
        sizeSeekBar = (SeekBar) findViewById(R.id.seekbar);
        offlineButton = (Button) findViewById(R.id.btn_back_to_offline);
        frameRecycler = (RecyclerView) findViewById(R.id.recycler_frame);
        stickerRecycler = (RecyclerView) findViewById(R.id.recycler_sticker);
        textStickerRecycler = (RecyclerView) findViewById(R.id.recycler_text_sticker);
        onlineStickerRecycler = (RecyclerView) findViewById(R.id.online_sticker_recycler);
        goggleRecycler = (RecyclerView) findViewById(R.id.recycler_goggls);
        capRecycler = (RecyclerView) findViewById(R.id.recycler_cap);
        faceRecycler = (RecyclerView) findViewById(R.id.recycler_face);
        earRecycler = (RecyclerView) findViewById(R.id.recycler_ear);
        offlineBgRecycler = (RecyclerView) findViewById(R.id.recycler_offline_bg);
        backgroundGrid = (GridView) findViewById(R.id.background_recyclerMain);
        frameImgLayout = (FrameLayout) findViewById(R.id.frame_img);
        beardLayout = (LinearLayout) findViewById(R.id.beard_layout);
        earLayout = (LinearLayout) findViewById(R.id.ear_layout);
        faceLayout = (LinearLayout) findViewById(R.id.face_layout);
        goggleLayout = (LinearLayout) findViewById(R.id.goggals_layout);
        capLayout = (LinearLayout) findViewById(R.id.cap_layout);
        galleryLayout = (LinearLayout) findViewById(R.id.gallery_layout);
        eraserLayout = (LinearLayout) findViewById(R.id.eraser_layout);
        onlineStickerLayout = (LinearLayout) findViewById(R.id.online_sticker_layout);
        onlineBgLayout = (LinearLayout) findViewById(R.id.online_bg_layout);
        textEditorLayout = (LinearLayout) findViewById(R.id.text_editor_layout);
        opacityLayout = (LinearLayout) findViewById(R.id.opacity_layout);
        horizontalFlipLayout = (LinearLayout) findViewById(R.id.horizontal_flip_layout);
        verticalFlipLayout = (LinearLayout) findViewById(R.id.verticle_flip_layout);
        offlineBgLayout = (LinearLayout) findViewById(R.id.offline_bg_layout);
        galleryImg = (ImageView) findViewById(R.id.gallery_img);
        brushPanel = findViewById(R.id.brush_panel);
        strokePanel = findViewById(R.id.stroke_panel);
        colorPanel = findViewById(R.id.color_panel);
        eraserPanel = findViewById(R.id.eraser_panel);
        sliderPanel = findViewById(R.id.slider_panel);
        textPanel = findViewById(R.id.text_panel);
        fontPanel = findViewById(R.id.font_panel);
        gridPanel = findViewById(R.id.grid_panel);
        filterPanel = findViewById(R.id.filter_panel);
        galleryPanel = findViewById(R.id.gallery_panel);
        stickerPanel = findViewById(R.id.sticker_panel);
        framePanel = findViewById(R.id.frame_panel);
        opacityPanel = findViewById(R.id.opacity_panel);
        frameListPanel = findViewById(R.id.frame_list_panel);
        beardToolIndicator = findViewById(R.id.tool_indicator1);
        earToolIndicator = findViewById(R.id.tool_indicator2);
        faceToolIndicator = findViewById(R.id.tool_indicator3);
        goggleToolIndicator = findViewById(R.id.tool_indicator4);
        capToolIndicator = findViewById(R.id.tool_indicator5);
        offlineBgToolIndicator = findViewById(R.id.tool_indicator6);
        galleryToolIndicator = findViewById(R.id.tool_indicator7);
        eraserToolIndicator = findViewById(R.id.tool_indicator8);
        onlineStickerToolIndicator = findViewById(R.id.tool_indicator9);
        onlineBgToolIndicator = findViewById(R.id.tool_indicator10);
        textEditorToolIndicator = findViewById(R.id.tool_indicator11);
        opacityToolIndicator = findViewById(R.id.tool_indicator12);
        verticalFlipToolIndicator = findViewById(R.id.tool_indicator13);
        horizontalFlipToolIndicator = findViewById(R.id.tool_indicator14);
        topLayout = (RelativeLayout) findViewById(R.id.eraser_top_layout);
        bottomLayout = (LinearLayout) findViewById(R.id.eraser_bottom_layout);
        touchImageView = (OldMen_FaceApp_Palladium_TouchImageView) findViewById(R.id.eraser_touch_img);
        brushImageView = (OldMen_FaceApp_Palladium_BrushImageView) findViewById(R.id.eraser_brush_img);
        undoButton = (ImageView) findViewById(R.id.btn_undo);
        redoButton = (ImageView) findViewById(R.id.btn_redo);
        brushSizeSeekBar = (SeekBar) findViewById(R.id.brush_size_seekbar);
        offsetSeekBar = (SeekBar) findViewById(R.id.offset_seekbar);
    }

    /**
     * Handles two results: a gallery pick decodes the returned Uri through MediaStore, and a
     * camera result takes the bitmap in the "data" extra. Anything else, a cancel included, shows
     * a toast and leaves the image unchanged. After either success displayImg shows currentBitmap;
     * if decoding throws IOException, that is still the previous bitmap.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            selectedImageUri = data.getData();
            try {
                currentBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                displayImg.setImageBitmap(currentBitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK && null != data && data.getExtras() != null) {
            // The cast assumes the "data" extra holds a Bitmap.
            currentBitmap = (Bitmap) data.getExtras().get("data");
        } else {
            Toast.makeText(this, "Image Not Selected", Toast.LENGTH_SHORT).show();
            return;
        }
        displayImg.setImageBitmap(currentBitmap);

    }

    /**
     * Asks for confirmation instead of leaving at once; with setCancelable(false), only the Yes or
     * No button closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure to exit?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new ExitConfirmClickListener(this));
        builder.setNegativeButton("No", new ExitCancelClickListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The order matters: setContentView, then bindViews, before any field is used. It then
     * registers both network receivers (onDestroy removes them), adds a sticker if the "sticker"
     * extra names a file, loads the "bg_pass" image into selectedFrame with Picasso, shows the
     * crop screen's croppedBitmap, and wires a listener to each tool button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oldmen_faceapp_palladium_activity_edit);
        bindViews();
        screenSize = new Point();
        // getSize fills screenSize in pixels for setupSliders.
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        toolbarText.setText("Edit Image");
        toolbarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));
        nextButton.setBackgroundResource(R.drawable.oldmen_faceapp_palladium_btn_next);

        // One receiver listens for system connectivity changes and the other for the app's own
        // "networkStatus" broadcast.
        connectivityReceiver = new OldMen_FaceApp_Palladium_NetworkChangeReceiver();
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        registerReceiver(networkReceiver, new IntentFilter("networkStatus"));

        String stickerPath = getIntent().getStringExtra("sticker");
        if (stickerPath != null) {
            Bitmap stickerBitmap = BitmapFactory.decodeFile(stickerPath);
            addStickerFromBitmap(stickerBitmap);
            displayImg.setOnTouchListener(new NoOpTouchListener());
        } else {
            displayImg.setOnTouchListener(new NoOpTouchListener());
        }


        String bgPath = getIntent().getStringExtra("bg_pass");
        if (bgPath != null) {
            displayImg.setOnTouchListener(new NoOpTouchListener());
            Picasso.with(this).load(bgPath).into(selectedFrame);
        } else {
            displayImg.setOnTouchListener(new NoOpTouchListener());
        }


        // Read from the crop screen's static field; if that is null, displayImg shows no image.
        currentBitmap = OldMen_FaceApp_Palladium_CropActivity.croppedBitmap;
        displayImg.setImageBitmap(currentBitmap);
        // The branches above set a NoOpTouchListener as well; this last one is the one in effect.
        displayImg.setOnTouchListener(new NoOpTouchListener());

        beardLayout.setOnClickListener(new BeardClickListener(this));
        earLayout.setOnClickListener(new EarClickListener(this));
        faceLayout.setOnClickListener(new FaceClickListener(this));
        goggleLayout.setOnClickListener(new GoggleClickListener(this));
        capLayout.setOnClickListener(new CapClickListener(this));
        offlineBgLayout.setOnClickListener(new OfflineBgClickListener(this));
        galleryLayout.setOnClickListener(new GalleryClickListener(this));
        eraserLayout.setOnClickListener(new EraserClickListener(this));
        onlineStickerLayout.setOnClickListener(new OnlineStickerClickListener(this));
        onlineBgLayout.setOnClickListener(new OnlineBgClickListener(this));
        // offlineButton reuses the offline background listener, so it opens the same tool as
        // offlineBgLayout.
        offlineButton.setOnClickListener(new OfflineBgClickListener(this));
        textEditorLayout.setOnClickListener(new TextEditorClickListener(this));
        opacityLayout.setOnClickListener(new OpacityClickListener(this));
        sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekBarListener(this));
        verticalFlipLayout.setOnClickListener(new VerticalFlipClickListener(this));
        horizontalFlipLayout.setOnClickListener(new HorizontalFlipClickListener(this));
        backButton.setOnClickListener(new BackButtonClickListener(this));
        nextButton.setOnClickListener(new NextButtonClickListener(this));
    }

    /**
     * Hides every tool list, panel and indicator; a tool that opens its own view shows it after.
     */
    void hideToolViews() {
        View[] views = {frameRecycler, textStickerRecycler, onlineStickerRecycler, backgroundGrid, stickerRecycler, earRecycler,
                faceRecycler, goggleRecycler, capRecycler, offlineBgRecycler, sizeSeekBar, offlineButton, brushPanel, strokePanel,
                colorPanel, eraserPanel, sliderPanel, textPanel, fontPanel, gridPanel, filterPanel, galleryPanel, stickerPanel,
                framePanel, opacityPanel, frameListPanel, beardToolIndicator, earToolIndicator, faceToolIndicator,
                goggleToolIndicator, capToolIndicator, offlineBgToolIndicator, galleryToolIndicator, eraserToolIndicator,
                onlineStickerToolIndicator, onlineBgToolIndicator, textEditorToolIndicator, opacityToolIndicator, verticalFlipToolIndicator,
                horizontalFlipToolIndicator};
        for (View view : views)
            view.setVisibility(View.GONE);
    }

    /**
     * Canvas height is the screen height minus the layout height of the bottom bar. screenSize,
     * topLayout, bottomLayout, the undo and redo buttons, touchImageView and both seek bars must
     * be assigned before this runs (bindViews and onCreate do).
     */
    public void setupSliders() {

        // On a 1080 by 1920 screen with a bottom bar 300 high, the top layout becomes 1620 high
        // and the canvas 1080 by 1620. The bar's layout params must hold a pixel height, because
        // MATCH_PARENT and WRAP_CONTENT are negative constants and would be subtracted as numbers.
        int buttonBarApparentHeight = screenSize.y - bottomLayout.getLayoutParams().height;
        topLayout.getLayoutParams().height = buttonBarApparentHeight;
        canvasWidth = screenSize.x;
        canvasHeight = topLayout.getLayoutParams().height;

        undoButton.setOnClickListener(new UndoClickListener(this));

        redoButton.setOnClickListener(new RedoClickListener(this));

        // From here on, touches on the eraser canvas go to DrawTouchListener, which passes some of
        // them on to touchImageView.
        touchImageView.setOnTouchListener(new DrawTouchListener());

        // Progress 0 to 150 maps to brushSize 20 to 170, and the default 70 starts at progress 50.
        // The progress is set before the listener is attached, so the starting value fires no
        // callback.
        brushSizeSeekBar.setMax(150);
        brushSizeSeekBar.setProgress((int) (brushSize - 20.0F));
        brushSizeSeekBar.setOnSeekBarChangeListener(new BrushSizeSeekListener());

        // The offset ranges from 0 to 350 screen pixels and starts at brushOffset, which is 250.
        offsetSeekBar.setMax(350);
        offsetSeekBar.setProgress(brushOffset);
        offsetSeekBar.setOnSeekBarChangeListener(new BrushOffsetSeekListener());
    }

    /**
     * Unregisters the two receivers that onCreate registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterNetworkReceiver();
    }

    public Intent createImageChooser() {
        List<Intent> imagePicker = new ArrayList<>();
        PackageManager pm = getPackageManager();

        final Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");
        List<ResolveInfo> galleryContents = pm.queryIntentActivities(gallery, 0);
        for (ResolveInfo res : galleryContents) {
            Intent intent = new Intent(gallery);
            intent.setPackage(res.activityInfo.packageName);
            imagePicker.add(intent);
        }

        //the last entry becomes the chooser's main intent, the rest are initial intents
        Intent mainIntent = imagePicker.get(imagePicker.size() - 1);
        // Removing the main intent from the extras keeps that app from appearing twice in the
        // chooser.
        imagePicker.remove(mainIntent);

        Intent chooserIntent = Intent.createChooser(mainIntent, "Select Picture");
        return chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, imagePicker.toArray(new Parcelable[imagePicker.size()]));
    }

    /**
     * Returns true as soon as any network reported by getAllNetworkInfo is CONNECTED, and false
     * when the service or the list is null or none is connected.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Downloads the background category list and appends it to stickerCategories. The JSON is an
     * object whose "data" array holds categories, each with a "name" and an "img_data" array of
     * "img_banner" and "img_thumb" strings. onPostExecute then notifies categoryAdapter, which
     * must be assigned by then.
     */
    public class CategoryLoadTask extends AsyncTask<Void, Void, Void> {
        final OldMen_FaceApp_Palladium_EditActivity activity = OldMen_FaceApp_Palladium_EditActivity.this;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            HttpClient sh = new HttpClient();
            String jsonStr = sh.fetchData(AppConstants.backgroundDataUrl);

            // A null body means the fetch failed. The error runnables are posted to the UI thread,
            // because doInBackground runs off it and the UI may only be changed on that thread.
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    JSONArray jsonArray = jsonObj.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject categoryObject = jsonArray.getJSONObject(i);
                        String catName = categoryObject.getString("name");

                        JSONArray imageData = categoryObject.getJSONArray("img_data");
                        ArrayList<BackgroundImage> bgImagesArray = new ArrayList<>();

                        for (int j = 0; j < imageData.length(); j++) {

                            JSONObject imageDataObj = imageData.getJSONObject(j);
                            String bannerImg = imageDataObj.getString("img_banner");
                            String thumbImg = imageDataObj.getString("img_thumb");

                            bgImagesArray.add(new BackgroundImage(bannerImg, thumbImg));
                        }

                        // The list is filled on the background thread. A JSON error partway
                        // through keeps the categories already added, and onPostExecute refreshes
                        // the adapter either way.
                        stickerCategories.add(new BackgroundCategory(catName, bgImagesArray));
                    }
                    return null;

                } catch (final JSONException e) {
                    runOnUiThread(new CategoryParseErrorRunnable(this));
                }
            } else {
                runOnUiThread(new CategoryLoadErrorRunnable(this));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            categoryAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Shows a blocking progress dialog, empties zipStickers on the UI thread, clears it once more
     * in the background when a network is connected, then dismisses the dialog; it loads nothing
     * itself.
     */
    class StickerClearTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog;

        @Override
        protected void onPostExecute(Void aVoid) {
            progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(OldMen_FaceApp_Palladium_EditActivity.this);
            progressDialog.setMessage("Data Are Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            zipStickers.clear();
        }

        @Override
        protected Void doInBackground(Void... params) {

            if (isNetworkConnected())
                zipStickers.clear();
            return null;
        }
    }

    /**
     * Empties stickerCategories and, when a network is connected, starts CategoryLoadTask from the
     * background thread. The progress dialog closes when this task's doInBackground returns, which
     * does not wait for CategoryLoadTask to finish.
     */
    class BannerTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog;

        @Override
        protected void onPostExecute(Void aVoid) {
            progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(OldMen_FaceApp_Palladium_EditActivity.this);
            progressDialog.setMessage("Data Are Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            stickerCategories.clear();
        }

        @Override
        protected Void doInBackground(Void... params) {

            if (isNetworkConnected()) {
                stickerCategories.clear();
                new OldMen_FaceApp_Palladium_EditActivity.CategoryLoadTask().execute();
            }
            return null;
        }


    }

    /**
     * Downloads the sticker pack list into zipStickers, then refreshes zipStickerAdapter on the UI
     * thread. Each "data" entry needs "zip_url", "img_thumb", "img_banner" and "name". getString
     * throws JSONException for a missing key, which stops parsing and posts the parse error
     * runnable while keeping the items already added.
     */
    class StickerTask extends AsyncTask<Void, Void, Void> {
        final OldMen_FaceApp_Palladium_EditActivity activity = OldMen_FaceApp_Palladium_EditActivity.this;
        @Override
        protected Void doInBackground(Void... params) {

            HttpClient sh = new HttpClient();
            String jsonStr = sh.fetchData(AppConstants.stickerDataUrl);

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    JSONArray jsonArray = jsonObj.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String zipUrl = jsonObject.getString("zip_url");
                        String thumbImg = jsonObject.getString("img_thumb");
                        String bannerImg = jsonObject.getString("img_banner");
                        String arName = jsonObject.getString("name");

                        // StickerItem takes the zip URL, thumb, name and banner in that order,
                        // which differs from the order the keys are read.
                        zipStickers.add(new StickerItem(zipUrl, thumbImg, arName, bannerImg));
                    }
                    return null;
                } catch (final JSONException e) {
                    runOnUiThread(new StickerParseErrorRunnable(this));
                }
            } else {
                runOnUiThread(new StickerLoadErrorRunnable(this));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            zipStickerAdapter.notifyDataSetChanged();

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Builds one color swatch per entry of AppConstants.textColors.
     */
    private class ColorAdapter extends RecyclerView.Adapter<OldMen_FaceApp_Palladium_EditActivity.ColorAdapter.ColorViewHolder> {

        @Override
        public int getItemCount() {
            return AppConstants.textColors.length;
        }

        public class ColorViewHolder extends RecyclerView.ViewHolder {
            ImageView colorView;

            public ColorViewHolder(View view) {
                super(view);
                colorView = (ImageView) view.findViewById(R.id.img1);
            }
        }

        @Override
        public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.oldmen_faceapp_palladium_color_img, parent, false);
            return new ColorViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ColorViewHolder holder, int position) {
            // Each entry is a hex string without "#"; parseColor accepts RRGGBB or AARRGGBB and
            // throws IllegalArgumentException for anything else.
            holder.colorView.setBackgroundColor(Color.parseColor("#" + AppConstants.textColors[position]));

        }


    }

    /**
     * getItemCount must match the cases 0 to 22, which load font1 to font23 in order. Asset
     * names, including the .TTF casing, must match the files exactly.
     */
    private class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {

        @Override
        public int getItemCount() {
            return 23;
        }

        /**
         * Each bind loads a new Typeface from assets and also assigns currentTypeface, so that
         * field holds the font of the most recently bound row.
         */
        @Override
        public void onBindViewHolder(FontViewHolder holder, int position) {
            // The extensions differ by font: font5, font6, font10, font15, font17 and font21 are
            // .TTF, font7 is .otf, and the rest are .ttf.
            switch (position) {
                case 0: {
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font1.ttf");
                    holder.fontPreviewView.setTypeface(currentTypeface);
                    break;
                }
                case 1: {
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font2.ttf");
                    holder.fontPreviewView.setTypeface(currentTypeface);
                    break;
                }
                case 2: {
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font3.ttf");
                    holder.fontPreviewView.setTypeface(currentTypeface);
                    break;
                }
                case 3: {
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font4.ttf");
                    holder.fontPreviewView.setTypeface(currentTypeface);
                    break;
                }
                case 4: {
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font5.TTF");
                    holder.fontPreviewView.setTypeface(currentTypeface);
                    break;
                }
                case 5: {
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font6.TTF");
                    holder.fontPreviewView.setTypeface(currentTypeface);
                    break;
                }
                case 6: {
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font7.otf");
                    holder.fontPreviewView.setTypeface(currentTypeface);
                    break;
                }
                case 7: {
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font8.ttf");
                    holder.fontPreviewView.setTypeface(currentTypeface);
                    break;
                }
                case 8: {
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font9.ttf");
                    holder.fontPreviewView.setTypeface(currentTypeface);
                    break;
                }
                case 9: {
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font10.TTF");
                    holder.fontPreviewView.setTypeface(currentTypeface);
                    break;
                }
                case 10: {
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font11.ttf");
                    holder.fontPreviewView.setTypeface(currentTypeface);
                    break;
                }
                case 11: {
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font12.ttf");
                    holder.fontPreviewView.setTypeface(currentTypeface);
                    break;
                }
                case 12: {
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font13.ttf");
                    holder.fontPreviewView.setTypeface(currentTypeface);
                    break;
                }
                case 13: {
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font14.ttf");
                    holder.fontPreviewView.setTypeface(currentTypeface);
                    break;
                }
                case 14: {
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font15.TTF");
                    holder.fontPreviewView.setTypeface(currentTypeface);
                    break;
                }
                case 15: {
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font16.ttf");
                    holder.fontPreviewView.setTypeface(currentTypeface);
                    break;
                }
                case 16: {
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font17.TTF");
                    holder.fontPreviewView.setTypeface(currentTypeface);
                    break;
                }
                case 17: {
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font18.ttf");
                    holder.fontPreviewView.setTypeface(currentTypeface);
                    break;
                }
                case 18: {
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font19.ttf");
                    holder.fontPreviewView.setTypeface(currentTypeface);
                    break;
                }
                case 19: {
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font20.ttf");
                    holder.fontPreviewView.setTypeface(currentTypeface);
                    break;
                }
                case 20: {
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font21.TTF");
                    holder.fontPreviewView.setTypeface(currentTypeface);
                    break;
                }
                case 21: {
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font22.ttf");
                    holder.fontPreviewView.setTypeface(currentTypeface);
                    break;
                }
                case 22: {
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font23.ttf");
                    holder.fontPreviewView.setTypeface(currentTypeface);
                    break;
                }
            }
        }

        @Override
        public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.oldmen_faceapp_alladium_text_style, parent, false);
            return new FontViewHolder(itemView);
        }

        public class FontViewHolder extends RecyclerView.ViewHolder {
            TextView fontPreviewView;

            public FontViewHolder(View view) {
                super(view);
                fontPreviewView = (TextView) view.findViewById(R.id.text);
            }

        }
    }

    /**
     * Maps progress to a diameter 20 pixels larger: progress 50 gives brushSize 70 and a cursor
     * radius of 35. Only the cursor changes at once; the stroke width takes the new size at the
     * next startStroke.
     */
    public class BrushSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

        BrushSizeSeekListener() {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            brushSize = progress + 20.0F;
            updateBrushRadius();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Sets the vertical brush offset directly from the progress value.
     */
    private class BrushOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {

        BrushOffsetSeekListener() {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            brushOffset = progress;
            // updateBrushOffset moves the visible cursor by the change straight away.
            updateBrushOffset();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * Routes canvas touches. With one finger, or once the current stroke has reached
     * strokePointLimit points, events draw an eraser stroke: down starts it, each move extends and
     * repaints it, and a lift commits it. With more fingers before that, any pending stroke is
     * dropped and the events go to touchImageView for pan and zoom.
     */
    class DrawTouchListener implements View.OnTouchListener {
        //the user drawing on the canvas activates this listener
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int actionCode = event.getAction();

            if (event.getPointerCount() == 1 || strokeLimitReached) {
                if (actionCode == MotionEvent.ACTION_DOWN) {

                    strokeDrawn = false; //will be set when at least one valid point (onscreen) added

                    touchImageView.onTouchEvent(event);

                    //this tracks the mode
                    touchMode = 1;

                    //reset the line tracker
                    pointCount = 0;

                    //reset the line limit flag
                    strokeLimitReached = false;

                    //start the stroke
                    startStroke(event.getX(), event.getY());

                    //update the brush position on the screen
                    setBrushPosition(event.getX(), event.getY());


                } else if (actionCode == MotionEvent.ACTION_MOVE) {

                    if (touchMode == 1) {
                        //get the touch input
                        touchX = event.getX();
                        touchY = event.getY();

                        //update the brush position
                        setBrushPosition(touchX, touchY);

                        //add the stroke point (if it is on the canvas)
                        addStrokePoint(drawLayer, touchX, touchY);

                        drawCurrentPath();
                    }

                } else if (actionCode == MotionEvent.ACTION_UP || actionCode == MotionEvent.ACTION_POINTER_UP) {

                    //if a brush stroke, commit the path to the stroke history
                    if (touchMode == 1) {
                        // Only a stroke with at least one point inside the bitmap is committed to
                        // the history.
                        if (strokeDrawn)
                            commitPath();
                    }
                    // The counters and mode reset on every lift, so the next down starts a new
                    // point limit.
                    strokeLimitReached = false;
                    pointCount = 0;
                    touchMode = 0;
                }
            } else {

                // pointCount above zero means a stroke was begun with move points but not
                // committed; redrawStrokes restores its pixels from the history, and reset empties
                // the path.
                if (pointCount > 0) {
                    //drop the points of a pending brush stroke that was not yet committed
                    redrawStrokes();
                    currentPath.reset();
                    pointCount = 0;
                }

                touchImageView.onTouchEvent(event);
                // Mode 2 keeps later one-finger moves in this gesture from drawing, since moves
                // draw only in mode 1.
                touchMode = 2;
            }

            // This runs after either branch, so a lift also ends the mode during a pan.
            if (actionCode == MotionEvent.ACTION_UP || actionCode == MotionEvent.ACTION_POINTER_UP) {
                touchMode = 0;
            }

            // Returning true consumes each event, so this listener keeps receiving the rest of the
            // gesture.
            return true;
        }


    }

}
