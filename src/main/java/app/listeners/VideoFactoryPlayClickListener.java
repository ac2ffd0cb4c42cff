/*
 * Play button of the video factory preview; the activity's isAnimating flag decides between
 * stopping and restarting.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;

/**
 * Toggles the preview animation. It stops the animation if it is running, otherwise restarts it
 * with a one-second duration.
 */
public class VideoFactoryPlayClickListener implements View.OnClickListener {
    public final VideoFectoryActivity activity;

    public VideoFactoryPlayClickListener(VideoFectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shares one 600 ms click guard with the other video factory buttons, so a tap here
        // briefly blocks them too.
        if (SystemClock.elapsedRealtime() - VideoFectoryActivity.getLastClickTime(activity) >= 600L) {
            VideoFectoryActivity.setLastClickTime(activity, SystemClock.elapsedRealtime());
            if (activity.isAnimating) {
                activity.stopAnimation();
                // Returning here keeps a stop tap from also resetting the duration and starting
                // again.
                return;
            }
            // The duration is set to 1 before every restart, so any other duration stored on the
            // activity is replaced when play is pressed.
            VideoFectoryActivity.setDurationSeconds(activity, 1);
            activity.startAnimation();
        }
    }
}
