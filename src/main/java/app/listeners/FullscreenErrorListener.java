/*
 * Listens for MediaPlayer errors in the fullscreen player without handling them.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.lanrovia.lyricalstatus.Activity.FullscreenActivity;

public class FullscreenErrorListener implements MediaPlayer.OnErrorListener {

    public FullscreenErrorListener(FullscreenActivity activity) {}

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Returning false reports the error as unhandled, so MediaPlayer goes on to call its
        // completion listener.
        return false;
    }
}
