/*
 * Refreshes the fullscreen seek bar and elapsed-time label from the video view's current position,
 * then posts itself again so the refresh repeats for as long as it stays queued.
 */
package app.listeners;

import android.widget.SeekBar;
import android.widget.TextView;

import com.lanrovia.lyricalstatus.Activity.FullscreenActivity;

import java.util.concurrent.TimeUnit;

public class FullscreenProgressUpdater implements Runnable {
    public final FullscreenActivity activity;

    public FullscreenProgressUpdater(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        long position = FullscreenActivity.getVideoView(activity).getCurrentPosition();
        SeekBar seekBar = FullscreenActivity.getSeekBar(activity);
        FullscreenActivity fullscreen = activity;
        // Progress comes from computePercent applied to the current position and the total
        // duration in milliseconds.
        seekBar.setProgress(fullscreen.computePercent(position, FullscreenActivity.getVideoView(fullscreen).getDuration()));
        TextView startView = FullscreenActivity.getStartTimeView(activity);
        int ms = FullscreenActivity.getVideoView(activity).getCurrentPosition();
        Object[] args = new Object[2];
        long currentMs = ms;
        args[0] = TimeUnit.MILLISECONDS.toMinutes(currentMs);
        // Takes the whole minutes first, then the seconds left over. For example, 75,000 ms gives
        // 1 minute and 75 − 60 = 15 seconds, which is shown as "01:15".
        args[1] = TimeUnit.MILLISECONDS.toSeconds(currentMs)
                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(currentMs));
        startView.setText(String.format("%02d:%02d", args));
        // The end label is always set to the fixed text 00:30, whatever the real duration is.
        FullscreenActivity.getEndTimeView(activity).setText("00:30");
        // Posting itself again after 5 ms keeps the loop going, and removing this runnable from
        // the handler is the only way to stop it.
        FullscreenActivity.getHandler(activity).postDelayed(this, 5L);
    }
}
