/*
 * When the media player finishes preparing, this hides the activity's loading indicator and starts
 * its video view. It then registers a size-change listener built with this object, so size changes
 * are handled only after preparation.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.VideoPlayerActivity;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoPlayerActivity activity;

    public VideoPreparedListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        VideoPlayerActivity.getLoadingIndicator(activity).setVisibility(View.GONE);
        activity.videoView.start();

        mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeChangeListener(this));
    }
}
