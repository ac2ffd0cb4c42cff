/*
 * Moves the fullscreen video when the user releases the seek bar, but only while the video is
 * playing. Changes during the drag are ignored.
 */
package app.listeners;

import android.widget.SeekBar;

import com.lanrovia.lyricalstatus.Activity.FullscreenActivity;

public class FullscreenSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final FullscreenActivity activity;

    public FullscreenSeekListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // With a null or paused video view, the release does nothing. When the view is playing,
        // the raw progress value is passed to seekTo as milliseconds.
        if (FullscreenActivity.getVideoView(activity) != null
                && FullscreenActivity.getVideoView(activity).isPlaying()) {
            FullscreenActivity.getVideoView(activity).seekTo(progress);
        }
    }
}
