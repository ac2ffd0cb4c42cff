/*
 * Colour button of the video factory: after the 600 ms guard shared with the other buttons, the
 * preview is halted and the colour picker opened with false.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;

public class VideoFectoryColourClickListener implements View.OnClickListener {
    public final VideoFectoryActivity activity;

    public VideoFectoryColourClickListener(VideoFectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - VideoFectoryActivity.getLastClickTime(activity) < 600) {
            return;
        }
        VideoFectoryActivity.setLastClickTime(activity, SystemClock.elapsedRealtime());
        // Stops the animation before calling showColorPicker with false; both happen only after
        // the 600 ms debounce passes.
        activity.stopAnimation();
        activity.showColorPicker(false);
    }
}
