/*
 * Crop screen for one image file: it reads a file path and a position from the launching intent,
 * then loads that file into a CropImageView set first to a 9:16 frame. Clicks on back, skip, done
 * and the two aspect buttons go to listener objects built with this activity. The static getters
 * and setLastClickTime let code outside the class read its fields and write lastClickTime.
 */
package com.lanrovia.lyricalstatus.Activity;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.isseiaoki.simplecropview.CropImageView;
import com.lanrovia.lyricalstatus.R;

import app.listeners.CropFreeClickListener;
import app.listeners.CropImageClickListener;
import app.listeners.CropRatio916ClickListener;
import app.listeners.CutBackClickListener;
import app.listeners.CropLoadCallback;
import app.listeners.CutDoneClickListener;
import e.f.a.l;

import java.io.File;
import java.util.ArrayList;

public class Cut_Activity extends Activity {
    /**
     * Assigned in onCreate, so the static getters return null for the view fields before it runs.
     */
    public CropImageView cropImageView;
    public FrameLayout frameBack;
    public FrameLayout frameDone;
    public FrameLayout frameSkip;
    public ImageView btnFree,btnPortrait;
    public Context context;
    public String path;
    /**
     * Position extra from the intent, 0 when absent; read back through getPosition.
     */
    public int position;
    /**
     * lastClickTime reads 0 until setLastClickTime stores a value.
     */
    public long lastClickTime = 0L;

    public Cut_Activity() {
        new ArrayList<>();
    }

    public static CropImageView getCropImageView(Cut_Activity activity) {
        return activity.cropImageView;
    }

    public static ImageView getBtnFree(Cut_Activity activity) {
        return activity.btnFree;
    }

    public static ImageView getBtnPortrait(Cut_Activity activity) {
        return activity.btnPortrait;
    }

    public static long getLastClickTime(Cut_Activity activity) {
        return activity.lastClickTime;
    }

    public static int getPosition(Cut_Activity activity) {
        return activity.position;
    }

    public static String getPath(Cut_Activity activity) {
        return activity.path;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Requests a fullscreen window, hiding the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_cut);
        this.context = this;

        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        btnFree = (ImageView) findViewById(R.id.btn_free);
        btnPortrait = (ImageView) findViewById(R.id.btn_Portrait);
        LinearLayout llBottom = (LinearLayout) findViewById(R.id.llBottom);
        ImageView iv_ckip = (ImageView) findViewById(R.id.iv_skip);
        TextView textView = (TextView) findViewById(R.id.tv_title);
        RelativeLayout relTitle = (RelativeLayout) findViewById(R.id.rel_tital);
        this.frameBack = (FrameLayout) findViewById(R.id.frame_back);
        this.frameSkip = (FrameLayout) findViewById(R.id.frame_skip);
        ImageView iv_done = (ImageView) findViewById(R.id.iv_done);
        this.frameDone = (FrameLayout) findViewById(R.id.frame_done);

        this.frameBack.setOnClickListener(new CutBackClickListener(this));
        // The skip frame gets CutDoneClickListener, while the done frame gets
        // CropImageClickListener.
        this.frameSkip.setOnClickListener(new CutDoneClickListener(this));
        this.frameDone.setOnClickListener(new CropImageClickListener(this));

        // The path extra must be present: new File throws NullPointerException for a null path in
        // the load below.
        this.path = getIntent().getStringExtra("path");
        this.position = getIntent().getIntExtra("position", 0);

        this.cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        // The crop frame is set to 9:16 before the image load starts.
        this.cropImageView.a(CropImageView.a_2.RATIO_9_16);
        this.cropImageView.c(7);
        l cropRequest = this.cropImageView.d(Uri.fromFile(new File(this.path)));
        // The callback is built with this activity and handed to the final call on cropRequest.d.
        CropLoadCallback callback = new CropLoadCallback(this);
        if (cropRequest.b == null) {
            cropRequest.d.g(cropRequest.a);
        }
        cropRequest.d.a(cropRequest.e, cropRequest.c, cropRequest.b, callback);

        // The aspect buttons are wired last, after the crop view has a ratio and a load is under
        // way.
        btnFree.setOnClickListener(new CropFreeClickListener(this));
        btnPortrait.setOnClickListener(new CropRatio916ClickListener(this));

    }

    /**
     * Returns the value it stored.
     */
    public static long setLastClickTime(Cut_Activity activity, long lastClickTime) {
        activity.lastClickTime = lastClickTime;
        return lastClickTime;
    }
}
