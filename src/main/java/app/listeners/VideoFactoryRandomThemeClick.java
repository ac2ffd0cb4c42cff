/*
 * Handles a tap on the random theme tab. After the shared 600 ms guard it selects only the random
 * image, stops the preview, sets animation type 4 and shows a loading dialog. 2000 ms later
 * RandomThemeDelayRunnable and RandomThemeDismissRunnable stop the animation, dismiss the dialog
 * and start it again, with the final steps on the UI thread.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;
import com.lanrovia.lyricalstatus.R;

public class VideoFactoryRandomThemeClick implements View.OnClickListener {

    /**
     * The delay and dismiss runnables reach the activity only through this field, as
     * tabClick.activity.
     */
    public final VideoFectoryActivity activity;

    public VideoFactoryRandomThemeClick(VideoFectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Taps within 600 ms of the last tap on any theme tab are ignored; the time is shared
        // across tabs.
        if (SystemClock.elapsedRealtime() - VideoFectoryActivity.getLastClickTime(activity) < 600) {
            return;
        }
        VideoFectoryActivity.setLastClickTime(activity, SystemClock.elapsedRealtime());

        // Exactly one theme image stays selected; this tab selects the random image.
        VideoFectoryActivity.getThemeNoneImage(activity).setSelected(false);
        VideoFectoryActivity.getThemeHeartImage(activity).setSelected(false);
        VideoFectoryActivity.getThemeCatImage(activity).setSelected(false);
        VideoFectoryActivity.getThemeStarImage(activity).setSelected(false);
        VideoFectoryActivity.getThemeRandomImage(activity).setSelected(true);

        // The animation is stopped before its type changes; the delayed runnable restarts it.
        activity.stopAnimation();

        // Set before the dialog shows, so the restart about 2000 ms later already uses type 4.
        VideoFectoryActivity.setAnimationType(activity, 4);

        // Not cancelable, so the dialog stays up until the delayed runnable dismisses it about
        // 2000 ms later.
        final ProgressDialog dialog = new ProgressDialog(activity.context, R.style.MyAlertDialogStyle);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();

        // A Handler built without a Looper posts to the calling thread's queue, which here is the
        // click's thread.
        Handler handler = new Handler();
        // Passing this handler rather than the activity gives the runnable both the activity,
        // through tabClick.activity, and the dialog it must dismiss.
        RandomThemeDelayRunnable tabLoadRunnable = new RandomThemeDelayRunnable(this, dialog);
        handler.postDelayed(tabLoadRunnable, 2 * 1000);
    }
}
