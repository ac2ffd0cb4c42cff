/*
 * Runs the activity's back action on click and ignores clicks within 600 ms of the last recorded
 * one; this window is longer than the 500 ms used by the other listeners.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;

public class VideoFectoryBackClickListener implements View.OnClickListener {
    public final VideoFectoryActivity activity;

    public VideoFectoryBackClickListener(VideoFectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - VideoFectoryActivity.getLastClickTime(activity) < 600) {
            return;
        }
        // The time is recorded before going back, so a second tap during the transition is
        // dropped.
        VideoFectoryActivity.setLastClickTime(activity, SystemClock.elapsedRealtime());
        activity.onBackPressed();
    }
}
