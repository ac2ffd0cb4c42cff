/*
 * Handles a tap on the heart theme tab with the same sequence as the cat, star and random tabs:
 * click guard, single selection, stop, set type, loading dialog. It differs in using animation
 * type 1, the getTheme...View accessors and an inline post to HeartThemeDelayRunnable.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;
import com.lanrovia.lyricalstatus.R;

public class VideoFactoryHeartThemeClick implements View.OnClickListener {
    /**
     * Source of the theme views, click time, animation type and context; HeartThemeDelayRunnable
     * reaches it through this handler.
     */
    public final VideoFectoryActivity activity;

    public VideoFactoryHeartThemeClick(VideoFectoryActivity videoFectoryActivity) {
        this.activity = videoFectoryActivity;
    }

    @Override
    public void onClick(View v) {
        // 600 ms debounce against repeated theme taps.
        if (SystemClock.elapsedRealtime() - VideoFectoryActivity.getLastClickTime(activity) >= 600) {
            VideoFectoryActivity.setLastClickTime(activity, SystemClock.elapsedRealtime());
            // Exactly one theme view, heart, ends up selected.
            VideoFectoryActivity.getThemeNoneView(activity).setSelected(false);
            VideoFectoryActivity.getThemeHeartView(activity).setSelected(true);
            VideoFectoryActivity.getThemeCatView(activity).setSelected(false);
            VideoFectoryActivity.getThemeStarView(activity).setSelected(false);
            VideoFectoryActivity.getThemeRandomView(activity).setSelected(false);
            // Stops the running animation before switching to type 1. A non-cancelable loading
            // dialog is then passed to HeartThemeDelayRunnable after 2000 ms.
            activity.stopAnimation();
            VideoFectoryActivity.setAnimationType(activity, 1);
            // Because setCancelable(false) stops the back key from closing the dialog, the
            // reference handed to HeartThemeDelayRunnable is the only one kept for closing it.
            ProgressDialog progressDialog = new ProgressDialog(activity.context, R.style.MyAlertDialogStyle);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // new Handler() binds to the looper of the thread handling the click, so the runnable
            // runs on that thread once the delay ends.
            new Handler().postDelayed(new HeartThemeDelayRunnable(this, progressDialog), 2000);
        }
    }
}
