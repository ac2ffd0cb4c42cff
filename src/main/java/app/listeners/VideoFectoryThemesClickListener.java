/*
 * Themes button of the video factory: it opens the spray panel, and VideoFactoryCloseClickListener
 * reverses the same three steps.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;

public class VideoFectoryThemesClickListener implements View.OnClickListener {
    public final VideoFectoryActivity activity;

    public VideoFectoryThemesClickListener(VideoFectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Same 600 ms debounce as the back, colour and save buttons, which all share one stored
        // click time.
        if (SystemClock.elapsedRealtime() - VideoFectoryActivity.getLastClickTime(activity) < 600) {
            return;
        }
        VideoFectoryActivity.setLastClickTime(activity, SystemClock.elapsedRealtime());
        // Swaps the bottom controls for the spray panel, then records the spray panel as open.
        VideoFectoryActivity.getBottomLayout(activity).setVisibility(View.INVISIBLE);
        VideoFectoryActivity.getSprayLayout(activity).setVisibility(View.VISIBLE);
        VideoFectoryActivity.setSprayOpen(activity, true);
    }
}
