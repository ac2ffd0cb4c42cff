/*
 * On tap, passes the activity's context and its current video path to the activity's static
 * media-scan helper. The listener keeps no state of its own and does nothing else.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.FullscreenActivity;

public class FullscreenSwapClickListener implements View.OnClickListener {
    public final FullscreenActivity activity;

    public FullscreenSwapClickListener(FullscreenActivity fullscreenActivity) {
        this.activity = fullscreenActivity;
    }

    @Override
    public void onClick(View v) {
        FullscreenActivity activity = this.activity;
        Context context = FullscreenActivity.getContext(activity);
        String tempVideoPath = FullscreenActivity.getVideoPath(activity);
        FullscreenActivity.scanMediaFile(context, tempVideoPath);
    }
}
