/*
 * Listens for MediaPlayer video size changes; its callback leaves the player and the sizes
 * untouched.
 */
package app.listeners;

import android.media.MediaPlayer;

public class VideoSizeChangeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public VideoSizeChangeListener(VideoPreparedListener listener) {
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

    }
}
