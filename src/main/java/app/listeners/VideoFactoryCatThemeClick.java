/*
 * Handles a tap on the video factory's cat theme tab. After the shared 600 ms click guard it
 * selects only the cat image, stops the preview, sets animation type 2 and shows a loading dialog.
 * It then posts CatThemeDelayRunnable with that dialog for 2000 ms later. The heart, star and
 * random tabs run the same sequence with types 1, 3 and 4, so all of them write the same click
 * time and animation type on the activity.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;
import com.lanrovia.lyricalstatus.R;

public class VideoFactoryCatThemeClick implements View.OnClickListener {

    /**
     * The screen whose theme images, click time, animation type and context this handler reads and
     * writes; the delayed runnable receives it through this handler.
     */
    public final VideoFectoryActivity activity;

    public VideoFactoryCatThemeClick(VideoFectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Preventing multiple clicks, using threshold of 600 ms
        if (SystemClock.elapsedRealtime() - VideoFectoryActivity.getLastClickTime(activity) < 600) {
            return;
        }
        // The last click time is shared with the other theme tabs, so a tap on any tab within 600
        // ms of another is ignored.
        VideoFectoryActivity.setLastClickTime(activity, SystemClock.elapsedRealtime());

        // Exactly one theme image stays selected; this tab selects the cat image.
        VideoFectoryActivity.getThemeNoneImage(activity).setSelected(false);
        VideoFectoryActivity.getThemeHeartImage(activity).setSelected(false);
        VideoFectoryActivity.getThemeCatImage(activity).setSelected(true);
        VideoFectoryActivity.getThemeStarImage(activity).setSelected(false);
        VideoFectoryActivity.getThemeRandomImage(activity).setSelected(false);

        // The animation is stopped before its type changes; the delayed runnable restarts it.
        activity.stopAnimation();

        VideoFectoryActivity.setAnimationType(activity, 2);

        // Not cancelable, so the dialog stays up until the delayed runnable dismisses it about
        // 2000 ms later.
        final ProgressDialog dialog = new ProgressDialog(activity.context, R.style.MyAlertDialogStyle);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();

        // A Handler built without a Looper posts to the calling thread's queue, which here is the
        // thread handling the click.
        Handler handler = new Handler();
        CatThemeDelayRunnable tabLoadRunnable = new CatThemeDelayRunnable(VideoFactoryCatThemeClick.this, dialog);
        // postDelayed holds the runnable, and through it this handler and the dialog, until it
        // runs 2000 ms later.
        handler.postDelayed(tabLoadRunnable, 2 * 1000);
    }
}
