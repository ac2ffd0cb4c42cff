/*
 * Closes a dialog in VideoFectoryActivity, with a guard against repeated taps that uses the
 * last-click time shared with other listeners of that activity.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;

public class VideoFactoryDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final VideoFectoryActivity activity;

    public VideoFactoryDismissClickListener(VideoFectoryActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Clicks less than 600 ms after the recorded time are dropped. For example, a click at
        // 1,000 ms followed by one at 1,400 ms leaves the dialog open on the second click, because
        // only 400 ms have passed.
        if (SystemClock.elapsedRealtime() - VideoFectoryActivity.getLastClickTime(activity) >= 600L) {
            VideoFectoryActivity.setLastClickTime(activity, SystemClock.elapsedRealtime());
            dialog.dismiss();
        }
    }
}
