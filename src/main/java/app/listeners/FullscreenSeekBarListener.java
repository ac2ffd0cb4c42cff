/*
 * Lets the user drag the fullscreen seek bar to a new position. Automatic progress updates stop
 * while the thumb is held and start again after the video has been moved to the chosen point.
 */
package app.listeners;

import android.widget.SeekBar;

import com.lanrovia.lyricalstatus.Activity.FullscreenActivity;

public class FullscreenSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final FullscreenActivity activity;

    public FullscreenSeekBarListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Removing the queued progressUpdater stops the refresh loop from moving the thumb while
        // the user drags it.
        FullscreenActivity.getHandler(activity).removeCallbacks(activity.progressUpdater);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Pending runs are cleared again before rescheduling, so only the runs queued by
        // scheduleProgressUpdate below remain.
        FullscreenActivity.getHandler(activity).removeCallbacks(activity.progressUpdater);
        // computeTimeMs turns the bar's progress and the video duration into a millisecond
        // position for seekTo.
        int time = activity.computeTimeMs(seekBar.getProgress(),
                FullscreenActivity.getVideoView(activity).getDuration());
        FullscreenActivity.getVideoView(activity).seekTo(time);
        activity.scheduleProgressUpdate();
    }
}
