/*
 * Toggles fullscreen playback through the activity's playPauseVideo.
 */
package app.listeners;

import android.view.View;

import com.lanrovia.lyricalstatus.Activity.FullscreenActivity;
import com.lanrovia.lyricalstatus.R;

public class FullscreenPauseClickListener implements View.OnClickListener {
    public final FullscreenActivity activity;

    public FullscreenPauseClickListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The id check means that clicks from any view other than btn_pause are ignored, even if
        // this listener is attached to them.
        if (v.getId() == R.id.btn_pause) {
            activity.playPauseVideo();
        }
    }
}
