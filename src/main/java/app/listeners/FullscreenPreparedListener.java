/*
 * Once the media player is prepared, posts the activity's progress runnable on the activity's
 * handler with zero delay. Progress updates therefore begin only after preparation has finished,
 * on the handler's thread.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.os.Handler;

import com.lanrovia.lyricalstatus.Activity.FullscreenActivity;

public class FullscreenPreparedListener implements MediaPlayer.OnPreparedListener {
    public final FullscreenActivity activity;

    public FullscreenPreparedListener(FullscreenActivity fullscreenActivity) {
        this.activity = fullscreenActivity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        FullscreenActivity activity = this.activity;
        Handler handler = FullscreenActivity.getHandler(activity);
        Runnable progressRunnable = activity.progressUpdater;
        handler.postDelayed(progressRunnable, 0L);
    }
}
