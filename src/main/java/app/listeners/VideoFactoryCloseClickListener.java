/*
 * Closes the spray panel that VideoFectoryThemesClickListener opens by undoing its three steps:
 * the bottom bar goes from INVISIBLE back to VISIBLE, the spray layout to GONE and the open flag
 * to false.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;

/**
 * Hides the spray layout, shows the bottom bar again and passes false to setSprayOpen.
 */
public class VideoFactoryCloseClickListener implements View.OnClickListener {
    public final VideoFectoryActivity activity;

    public VideoFactoryCloseClickListener(VideoFectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uses the same last-click time and the same 600 ms gap as the other video factory
        // buttons.
        if (SystemClock.elapsedRealtime() - VideoFectoryActivity.getLastClickTime(activity) >= 600L) {
            VideoFectoryActivity.setLastClickTime(activity, SystemClock.elapsedRealtime());
            VideoFectoryActivity.getBottomLayout(activity).setVisibility(View.VISIBLE);
            // GONE, unlike the INVISIBLE used to hide the bottom bar, also frees the layout space
            // the spray panel took up.
            VideoFectoryActivity.getSprayLayout(activity).setVisibility(View.GONE);
            VideoFectoryActivity.setSprayOpen(activity, false);
        }
    }
}
