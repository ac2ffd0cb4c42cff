/*
 * An Android screen for editing a photo: it loads the image file named by the "path" extra and
 * stacks a sticker layer and a drawing layer over it. Bottom panels for brush, spray, stickers and
 * filters are opened and closed by listener objects, each built with this activity, which read and
 * write its state through the static get and set helpers. Filter thumbnails are loaded on a
 * separate thread. The back key and the back button leave the screen, while saving runs through
 * SaveImageTask, which returns "path" and "position" as the result and finishes.
 */
package com.lanrovia.lyricalstatus.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanrovia.lyricalstatus.R;
import com.lanrovia.lyricalstatus.holocolorpicker.ColorPicker;
import com.lanrovia.lyricalstatus.holocolorpicker.OpacityBar;
import com.lanrovia.lyricalstatus.holocolorpicker.SVBar;
import com.lanrovia.lyricalstatus.imageeditor.editorpaint.DrawingView;
import com.lanrovia.lyricalstatus.imageeditor.editorstickerview.StickerView;

import app.media.list.CardStickerAdapter;
import app.media.list.SprayAdapter;
import app.editor.support.AssetLoader;
import app.thumbnail.ThumbnailAdapter;
import app.listeners.CaptureAndSaveRunnable;
import app.listeners.DebouncedDismissClickListener;
import app.listeners.EditPhotoAdjustBoundsRunnable;
import app.listeners.EditPhotoDrawingDeselectClick;
import app.listeners.EditPhotoApplyClickListener;
import app.listeners.EditPhotoBackClick;
import app.listeners.EditPhotoSprayBackClickListener;
import app.listeners.EditPhotoColorClickListener;
import app.listeners.EditPhotoSpraySelectListener;
import app.listeners.EditPhotoFilterListener;
import app.listeners.EditPhotoFilterLoader;
import app.listeners.EditPhotoStickerSelectListener;
import app.listeners.EditPhotoLayoutListener;
import app.listeners.EditPhotoBrushUndoClickListener;
import app.listeners.EditPhotoBrushModeClickListener;
import app.listeners.EditPhotoSprayModeClickListener;
import app.listeners.EditPhotoSprayUndoClickListener;
import app.listeners.EditPhotoSprayRedoClickListener;
import app.listeners.EditPhotoBrushBackClickListener;
import app.listeners.EditPhotoImageDeselectClick;
import app.listeners.EditPhotoBrushRedoClickListener;
import app.listeners.EditPhotoSeekBarListener;
import app.listeners.EditPhotoThrottledExportClick;
import app.listeners.EditPhotoPanelDeselectClick;
import app.listeners.EditPhotoFiltersToggleClickListener;
import app.listeners.EditPhotoStickersToggleClickListener;
import app.listeners.StickerListener;
import app.editor.sticker.model.DrawableSticker;
import app.editor.sticker.model.StickerFlipListener;
import app.editor.sticker.model.StickerDeleteListener;
import app.editor.sticker.model.StickerZoomListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Every view and state field is public and has static accessors taking the activity, so the
 * listener classes wired up in onCreate reach it only through those accessors and never through
 * the fields' owners directly.
 */
public class EditPhoto_Activity extends Activity {

    /**
     * Being static, it is shared by all instances.
     */
    public static int defaultColor = Color.RED;

    /**
     * The brush stroke width is always brushSize + sizeOffset. With the defaults 5 + 5 = 10, which
     * is also the starting seek bar progress out of maxSize 50.
     */
    public int maxSize = 50;
    public int sizeOffset = 5;
    public int brushSize = 5;
    /**
     * Handed out through getStickerTag; no other code shown here reads it.
     */
    public String stickerTag = "STICKERSSS";

    /**
     * These static getters return the live field, not a copy. Null is returned for any view read
     * before onCreate assigns it.
     */
    public static StickerView getStickerView(EditPhoto_Activity activity) {
        return activity.stickerView;
    }

    public static ProgressBar getProgressBar(EditPhoto_Activity activity) {
        return activity.progressBar;
    }

    public static int getSizeOffset(EditPhoto_Activity activity) {
        return activity.sizeOffset;
    }

    /**
     * The list is returned as a raw ArrayList even though the field holds typed items.
     */
    public static ArrayList getFilterItems(EditPhoto_Activity activity) {
        return activity.filterItems;
    }

    public static ThumbnailAdapter getFilterAdapter(EditPhoto_Activity activity) {
        return activity.filterAdapter;
    }

    public static String getStickerTag(EditPhoto_Activity activity) {
        return activity.stickerTag;
    }

    public static ArrayList<String> getStickers(EditPhoto_Activity activity) {
        return activity.stickers;
    }

    public static ArrayList<String> getSprays(EditPhoto_Activity activity) {
        return activity.sprays;
    }

    public static LinearLayout getBottomLayout(EditPhoto_Activity activity) {
        return activity.bottomLayout;
    }

    public static LinearLayout getSprayBottomLayout(EditPhoto_Activity activity) {
        return activity.sprayBottomLayout;
    }

    public static LinearLayout getBrushBottomLayout(EditPhoto_Activity activity) {
        return activity.brushBottomLayout;
    }

    public static RelativeLayout getStickersLayout(EditPhoto_Activity activity) {
        return activity.stickersLayout;
    }

    public static ImageView getStickerSelectIcon(EditPhoto_Activity activity) {
        return activity.stickerSelectIcon;
    }

    public static RelativeLayout getFiltersLayout(EditPhoto_Activity activity) {
        return activity.filtersLayout;
    }

    public static ImageView getFiltersSelectIcon(EditPhoto_Activity activity) {
        return activity.filtersSelectIcon;
    }

    public static ColorPicker getColorPicker(EditPhoto_Activity activity) {
        return activity.colorPicker;
    }

    public static Context getContext(EditPhoto_Activity activity) {
        return activity.context;
    }

    public static int getPosition(EditPhoto_Activity activity) {
        return activity.position;
    }

    public static long getLastClickTime(EditPhoto_Activity activity) {
        return activity.lastClickTime;
    }

    public static ImageView getBackgroundImage(EditPhoto_Activity activity) {
        return activity.backgroundImage;
    }

    public static Bitmap getBitmap(EditPhoto_Activity activity) {
        return activity.bitmap;
    }

    public static DrawingView getDrawingView(EditPhoto_Activity activity) {
        return activity.drawingView;
    }

    public static int getBrushSize(EditPhoto_Activity activity) {
        return activity.brushSize;
    }

    /**
     * Closes one panel per press, checked in a fixed order: brush, then stickers, then spray. The
     * activity finishes only when none of the three is visible. The filters panel is not checked,
     * so it never stops the activity from finishing.
     */
    @Override
    public void onBackPressed() {
        if (brushBottomLayout.getVisibility() == LinearLayout.VISIBLE) {
            bottomLayout.setVisibility(LinearLayout.VISIBLE);
            brushBottomLayout.setVisibility(LinearLayout.GONE);
            // Path mode is switched off as the brush panel closes, so the drawing view leaves that
            // mode together with the panel.
            drawingView.setPathMode(false);
        } else if (stickersLayout.getVisibility() == RelativeLayout.VISIBLE) {
            // Unlike the brush and spray branches, this branch does not show bottomLayout again.
            stickersLayout.setVisibility(RelativeLayout.GONE);
        } else if (sprayBottomLayout.getVisibility() == LinearLayout.VISIBLE) {
            bottomLayout.setVisibility(LinearLayout.VISIBLE);
            sprayBottomLayout.setVisibility(LinearLayout.GONE);
            // Stamp mode is turned off together with the spray panel, mirroring the brush branch
            // above.
            drawingView.setStampMode(false);
        } else {
            finish();
        }
    }

    /**
     * All view fields are assigned by findViewById in onCreate and stay null until then.
     */
    public FrameLayout backFrame;
    public FrameLayout doneFrame;
    public ImageView brushIcon;
    public LinearLayout bottomLayout;
    public ImageView backgroundImage;
    public ImageView stickerIcon;
    public ImageView filtersIcon;
    public RelativeLayout containerLayout;
    public DrawingView drawingView;

    public ImageView sprayIcon;
    public RelativeLayout stickersLayout;

    public CardStickerAdapter stickerAdapter;
    public RecyclerView stickersList;

    public ImageView stickerSelectIcon;
    public ImageView filtersSelectIcon;
    public Context context;

    public ImageView colorIcon;
    public SeekBar sizeSeekBar;
    public RecyclerView filtersList;
    public RelativeLayout filtersLayout;
    /**
     * Being static, this holds the panel of whichever instance ran onCreate last.
     */
    public static FrameLayout mainPanel;
    public StickerView stickerView;
    public int position;
    /**
     * Stays null if loading in onCreate throws IOException.
     */
    public Bitmap bitmap;
    /**
     * Created empty in onCreate, and this same list object is given to filterAdapter. Items added
     * later through getFilterItems therefore belong to the adapter's list, and they appear once
     * the adapter is notified.
     */
    public ArrayList<e.l.a.c.a_2> filterItems;
    public ThumbnailAdapter filterAdapter;
    public LinearLayout brushBottomLayout;

    public ImageView brushBackIcon;
    public ImageView redoIcon;
    public ImageView undoIcon;
    public ArrayList<String> stickers;

    public ArrayList<String> sprays;
    public RecyclerView sprayList;

    public SprayAdapter sprayAdapter;
    public LinearLayout sprayBottomLayout;
    public ProgressBar progressBar;
    public ImageView sprayRedoIcon;
    public ImageView sprayUndoIcon;
    public ImageView sprayBackIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fullscreen flag is set before setContentView, so the layout is inflated into a
        // window that is already fullscreen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_edit_image);
        this.context = this;
        // Both asset lists are read before the adapters at the end of onCreate are built from
        // them.
        stickers = AssetLoader.listAssets(context, "stickers");
        sprays = AssetLoader.listAssets(context, "spray");

        // With no "path" extra, path is null, and new File(null) throws NullPointerException. That
        // exception is not caught by the IOException handler below.
        String path = getIntent().getStringExtra("path");
        // Defaults to 0 when absent. It is sent back unchanged in the result Intent of
        // SaveImageTask.
        position = getIntent().getIntExtra("position", 0);
        try {
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            String imagesCachePath = getCacheDir().getPath() + File.separator + "images";
            // The bitmap comes from e.l.a.a_2.a called with the file and the numbers 720 and 1280.
            // On IOException only the stack trace is printed, and bitmap keeps its previous value,
            // which is null on first creation.
            bitmap = e.l.a.a_2.a(new File(path),
                    720,
                    1280);
        } catch (IOException e) {
            e.printStackTrace();
        }

        RelativeLayout rel_tital = findViewById(R.id.rel_tital);
        backFrame = findViewById(R.id.frame_back);
        ImageView back = findViewById(R.id.iv_back);
        TextView tv_title = findViewById(R.id.tv_title);
        doneFrame = findViewById(R.id.frame_done);
        ImageView done = findViewById(R.id.iv_done);
        stickerSelectIcon = findViewById(R.id.iv_sticker_select);
        filtersSelectIcon = findViewById(R.id.iv_filters_select);
        backgroundImage = findViewById(R.id.imgBackMain);
        stickersList = findViewById(R.id.rv_stickers);
        filtersList = findViewById(R.id.recyclerFilters);
        stickersLayout = findViewById(R.id.relative_stickers);
        filtersLayout = findViewById(R.id.relative_filters);
        mainPanel = findViewById(R.id.relative_main_panel);
        sprayIcon = findViewById(R.id.iv_text_size);
        stickerIcon = findViewById(R.id.iv_sticker);
        filtersIcon = findViewById(R.id.iv_filters);
        brushIcon = findViewById(R.id.iv_brush);
        sizeSeekBar = findViewById(R.id.sb_size);
        bottomLayout = findViewById(R.id.linear_bottom_layout);
        containerLayout = findViewById(R.id.ll_container);
        LinearLayout linear_bottom = findViewById(R.id.linear_bottom);
        LinearLayout linear_brush_1 = findViewById(R.id.linear_brush_1);
        LinearLayout linear_brush_2 = findViewById(R.id.linear_brush_2);
        progressBar = findViewById(R.id.progressBar);

        // The first stroke width is 5 + 5 = 10, the same value the seek bar's progress is set to
        // further down.
        drawingView = findViewById(R.id.drawing_view);
        drawingView.setStrokeColor(defaultColor);
        drawingView.setStrokeWidth(brushSize + sizeOffset);

        brushBottomLayout = findViewById(R.id.linear_bottom_brush);
        redoIcon = findViewById(R.id.iv_redo);
        undoIcon = findViewById(R.id.iv_undo);
        colorIcon = findViewById(R.id.iv_color);
        brushBackIcon = findViewById(R.id.iv_brush_back);
        ImageView brushSizeDecrease = findViewById(R.id.iv_minus);
        sizeSeekBar = findViewById(R.id.sb_size);
        ImageView brushSizeIncrease = findViewById(R.id.iv_plus);

        sprayBottomLayout = findViewById(R.id.linear_bottom_spray);
        LinearLayout linear_spray_top = findViewById(R.id.linear_spray_top);
        sprayRedoIcon = findViewById(R.id.iv_spray_redo);
        sprayUndoIcon = findViewById(R.id.iv_spray_undo);
        sprayBackIcon = findViewById(R.id.iv_spray_back);
        sprayList = findViewById(R.id.rv_spray);
        // All three lists scroll horizontally and are laid out left to right.
        stickersList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        sprayList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        filtersList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        stickerView = findViewById(R.id.sticker_view);

        // Each control icon pairs a drawable with the listener that handles it. They are passed to
        // setIcons in the order delete, flip, zoom.
        DrawableSticker deleteIcon = new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.sticker_close), 0);
        deleteIcon.listener = new StickerDeleteListener();
        DrawableSticker zoomIcon = new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.sticker_scale), 3);
        zoomIcon.listener = new StickerZoomListener();
        DrawableSticker flipIcon = new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.sticker_flip), 1);
        flipIcon.listener = new StickerFlipListener();

        stickerView.setIcons(Arrays.asList(deleteIcon, flipIcon, zoomIcon));
        stickerView.setBackgroundColor(Color.WHITE);
        // Stickers start unlocked so they can be edited. SaveImageTask locks them before saving.
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        stickerView.setStickerListener(new StickerListener(this));

        // Every listener receives this activity and works on its state through the static
        // accessors, not through references of its own.
        sprayBackIcon.setOnClickListener(new EditPhotoSprayBackClickListener(this));

        sprayRedoIcon.setOnClickListener(new EditPhotoSprayRedoClickListener(this));

        sprayUndoIcon.setOnClickListener(new EditPhotoSprayUndoClickListener(this));
        brushBackIcon.setOnClickListener(new EditPhotoBrushBackClickListener(this));

        undoIcon.setOnClickListener(new EditPhotoBrushUndoClickListener(this));

        redoIcon.setOnClickListener(new EditPhotoBrushRedoClickListener(this));

        colorIcon.setOnClickListener(new EditPhotoColorClickListener(this));

        filtersIcon.setOnClickListener(new EditPhotoFiltersToggleClickListener(this));

        stickerIcon.setOnClickListener(new EditPhotoStickersToggleClickListener(this));
        sprayIcon.setOnClickListener(new EditPhotoSprayModeClickListener(this));
        brushIcon.setOnClickListener(new EditPhotoBrushModeClickListener(this));

        backgroundImage.setOnClickListener(new EditPhotoImageDeselectClick(this));
        drawingView.setOnClickListener(new EditPhotoDrawingDeselectClick(this));

        mainPanel.setOnClickListener(new EditPhotoPanelDeselectClick(this));
        // The done button is the path into saving. The back button, like onBackPressed, leads away
        // from the screen.
        doneFrame.setOnClickListener(new EditPhotoThrottledExportClick(this));

        backFrame.setOnClickListener(new EditPhotoBackClick(this));

        // The sticker and spray adapters show the asset names listed at the start of onCreate.
        stickerAdapter = new CardStickerAdapter(context, stickers, new EditPhotoStickerSelectListener(this));
        stickersList.setAdapter(stickerAdapter);

        sprayAdapter = new SprayAdapter(context, sprays, false, new EditPhotoSpraySelectListener(this));
        sprayList.setAdapter(sprayAdapter);

        // filterItems and filterAdapter are both created before loadInBackground starts its
        // thread, so getFilterItems and getFilterAdapter are already non-null when the loader
        // runs.
        filterItems = new ArrayList<>();

        filterAdapter = new ThumbnailAdapter(context,
                filterItems,
                new EditPhotoFilterListener(this));
        filtersList.setAdapter(filterAdapter);

        // Only exceptions thrown while starting the thread are swallowed here. Anything thrown
        // inside the thread's runnable is not caught by this block.
        try {
            loadInBackground();
        } catch (Exception e) {
        }
        // A global layout listener runs on every layout pass of the view tree, not just the first
        // one.
        containerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new EditPhotoLayoutListener(this));

        // Max 50 and progress 10, matching the stroke width set on drawingView above.
        sizeSeekBar.setMax(maxSize);
        sizeSeekBar.setProgress(brushSize + sizeOffset);

        sizeSeekBar.setOnSeekBarChangeListener(new EditPhotoSeekBarListener(this));

        // A Handler created in onCreate uses the main looper, so the runnable runs on the UI
        // thread about 500 ms after onCreate.
        Handler handler = new Handler();
        handler.postDelayed(new EditPhotoAdjustBoundsRunnable(this), 500);
    }

    /**
     * Reapplies the stroke width from the current brushSize. For example, after setBrushSize sets
     * 20, the stroke width becomes 20 + 5 = 25.
     */
    @Override
    public void onResume() {
        super.onResume();
        drawingView.setStrokeWidth(brushSize + sizeOffset);
    }

    /**
     * The setters store the value and return it, so a caller can assign and use the value in one
     * expression.
     */
    public static long setLastClickTime(EditPhoto_Activity activity, long lastClickTime) {
        activity.lastClickTime = lastClickTime;
        return lastClickTime;
    }

    public static Bitmap setBitmap(EditPhoto_Activity activity, Bitmap bitmap) {
        activity.bitmap = bitmap;
        return bitmap;
    }

    public static int setBrushSize(EditPhoto_Activity activity, int brushSize) {
        activity.brushSize = brushSize;
        return brushSize;
    }

    /**
     * CENTER keeps the aspect ratio and fits the whole image inside the box. Note the order is
     * height, then width. Example: a 1000x500 bitmap with maxWidth 720 and maxHeight 1280 scales
     * by min(0.72, 2.56) = 0.72, giving 720x360. The filter flag smooths the resampled pixels.
     */
    public static Bitmap scaleBitmap(Bitmap bm, int maxHeight, int maxWidth) {
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, bm.getWidth(), bm.getHeight()), new RectF(0, 0, maxWidth, maxHeight), Matrix.ScaleToFit.CENTER);
        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
    }

    /**
     * Inner class, so it uses the outer activity's stickerView, progressBar and position directly.
     */
    public class SaveImageTask extends AsyncTask<Void, Integer, Boolean> {

        /**
         * The outer activity, exposed for code that is given this task, such as
         * CaptureAndSaveRunnable.
         */
        public EditPhoto_Activity activity = EditPhoto_Activity.this;
        /**
         * Whatever path holds when onPostExecute runs goes into the result Intent. It is null
         * unless assigned before then.
         */
        public String path;
        public Bitmap bitmap;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background step. Locking the sticker view here
            // comes before the capture is queued.
            stickerView.setLocked(true);
        }

        @Override
        public Boolean doInBackground(Void... params) {
            try {
                // This only posts the runnable to the UI thread and returns at once. Because it is
                // posted before doInBackground returns, it is queued ahead of the delivery to
                // onPostExecute on the same main thread.
                runOnUiThread(new CaptureAndSaveRunnable(this));
            } catch (Exception e) {
                // This catch covers only the posting itself. Exceptions inside the runnable happen
                // later, on the UI thread, outside this block.
                Log.e("SAVE_ERROR", e.toString());
                return false;
            }
            return true;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // The result handling below runs the same way whether result is true or false.
            progressBar.setVisibility(View.GONE);

            Intent resultIntent = new Intent();
            resultIntent.putExtra("path", path);
            resultIntent.putExtra("position", position);
            // RESULT_OK is set even when doInBackground returned false.
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * Each call starts a new plain thread running EditPhotoFilterLoader with this activity.
     */
    public void loadInBackground() {
        new Thread(new EditPhotoFilterLoader(this)).start();
    }

    public void showColorPickerDialog(boolean isBackground) {
        final Dialog dialog = new Dialog(this);
        // A transparent window background leaves only the color_picker layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature must come before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.color_picker);

        TextView tvHeading = dialog.findViewById(R.id.tvPopupHeading);
        tvHeading.setText("Pick Color");

        Button btnCancel = dialog.findViewById(R.id.iv_cancle);
        Button btnOk = dialog.findViewById(R.id.iv_done);

        // These fields are replaced every time the dialog opens, so getColorPicker returns the
        // picker of the most recent dialog and null before the first one.
        colorPicker = dialog.findViewById(R.id.picker);
        svBar = dialog.findViewById(R.id.svbar);
        opacityBar = dialog.findViewById(R.id.opacitybar);

        // Linking the bars lets their saturation, value and opacity changes feed into the picker's
        // color.
        colorPicker.addSVBar(svBar);
        colorPicker.addOpacityBar(opacityBar);

        // Old and new center colors both start as the current stroke color, so the picker opens
        // showing the brush color unchanged.
        colorPicker.setOldCenterColor(drawingView.getStrokeColor());
        colorPicker.setNewCenterColor(drawingView.getStrokeColor());

        svBar.setColor(drawingView.getStrokeColor());
        opacityBar.setColor(drawingView.getStrokeColor());

        // Cancel closes the dialog through DebouncedDismissClickListener. OK applies through
        // EditPhotoApplyClickListener, which is given both the activity and the dialog.
        btnCancel.setOnClickListener(new DebouncedDismissClickListener(this, dialog));

        btnOk.setOnClickListener(new EditPhotoApplyClickListener(this, dialog));


        dialog.show();

    }

    // The flag is not stored; the given value is returned unchanged.
    public static boolean passFlag(EditPhoto_Activity activity, boolean flag) {
        return flag;
    }

    // The flag is not stored; the given value is returned unchanged.
    public static boolean passSecondFlag(EditPhoto_Activity activity, boolean flag) {
        return flag;
    }

    // The flag is not stored; the given value is returned unchanged.
    public static boolean passThirdFlag(EditPhoto_Activity activity, boolean flag) {
        return flag;
    }

    // The panel flags are not stored either; each returns the given value unchanged.
    public static boolean setOtherOptionOpen(EditPhoto_Activity activity, boolean flag) {
        return flag;
    }

    public static boolean setFiltersOpen(EditPhoto_Activity activity, boolean flag) {
        return flag;
    }

    public static boolean setOptionsOpen(EditPhoto_Activity activity, boolean flag) {
        return flag;
    }

    /**
     * Assigned only in showColorPickerDialog, so all three are null until the dialog has been
     * shown once.
     */
    public ColorPicker colorPicker;
    public SVBar svBar;
    public OpacityBar opacityBar;

    /**
     * Starts at 0 and changes only through setLastClickTime.
     */
    public long lastClickTime = 0;

    static {
        // Runs once when the class is initialized, before any instance exists. If the native
        // library cannot be found, System.loadLibrary throws UnsatisfiedLinkError, and the class
        // fails to initialize.
        System.loadLibrary("NativeImageProcessor");
    }
}
