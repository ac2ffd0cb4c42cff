/*
 * When a fullscreen video finishes, marks the pause button as selected and rewinds the video view
 * to 0 ms, so the next play starts from the beginning.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.lanrovia.lyricalstatus.Activity.FullscreenActivity;

public class FullscreenCompletionListener implements MediaPlayer.OnCompletionListener {
    public final FullscreenActivity activity;

    public FullscreenCompletionListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        FullscreenActivity.getPauseButton(activity).setSelected(true);
        FullscreenActivity.getVideoView(activity).seekTo(0);
    }
}
