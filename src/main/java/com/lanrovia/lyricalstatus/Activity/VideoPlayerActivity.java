/*
 * Plays one video, named by the "path" intent extra, full-screen and locked to portrait, with a
 * MediaController anchored to the VideoView. onCreate shows the loading indicator and hands
 * playback preparation to VideoPreparedListener, which receives this activity; getLoadingIndicator
 * exposes the indicator through a static accessor. Every touch first passes through
 * SwipeGestureListener in dispatchTouchEvent, which may rewrite its action before normal dispatch.
 * This activity is registered as that listener's SwipeCallback, and its onSwipe changes the music
 * volume or seeks the video.
 */
package com.lanrovia.lyricalstatus.Activity;

import a.b.i.a.m;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.MediaController;
import android.widget.VideoView;

import com.lanrovia.lyricalstatus.R;
import com.squareup.okhttp.OkHttpClient;
import com.wang.avi.AVLoadingIndicatorView;

import app.listeners.VideoPreparedListener;
import app.editor.support.SwipeGestureListener;

import java.io.IOException;
import java.util.HashMap;

public class VideoPlayerActivity extends m implements SwipeGestureListener.SwipeCallback {

    /**
     * Target position in milliseconds of the last seek made by onSwipe.
     */
    public int seekPosition;
    /**
     * Music stream volume read just before the last one-step change in onSwipe.
     */
    public int volume;
    public Context context;
    public VideoView videoView;
    public AudioManager audioManager;
    public MediaController mediaController;
    public MediaMetadataRetriever metadataRetriever;
    /**
     * Created in onCreate and read by dispatchTouchEvent on every touch.
     */
    public SwipeGestureListener touchHelper;
    public AVLoadingIndicatorView loadingIndicator;

    /**
     * While the listener is enabled, each event is first fed to its gesture detector and may have
     * its action rewritten according to tapAction. A disabled listener leaves events untouched
     * before super.dispatchTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        SwipeGestureListener swipeListener = this.touchHelper;
        if (swipeListener.enabled) {
            // GestureDetector.onTouchEvent returns true when the detector consumed the event.
            boolean hasSingleTap = swipeListener.gestureDetector.onTouchEvent(event);
            // With tapAction 1, every event becomes ACTION_CANCEL, so child views never
            // receive a complete tap.
            if (swipeListener.tapAction == 1) {
                event.setAction(MotionEvent.ACTION_CANCEL);
            } else if (swipeListener.tapAction == 2) {
                if (event.getAction() == -13) {
                    event.setAction(MotionEvent.ACTION_UP);
                } else if (hasSingleTap) {
                    event.setAction(MotionEvent.ACTION_CANCEL);
                } else if (swipeListener.singleTapHandled) {
                    event.setAction(MotionEvent.ACTION_DOWN);
                    swipeListener.singleTapHandled = false;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_player);
        this.context = this;
        OkHttpClient okHttpClient = new OkHttpClient();
        this.videoView = (VideoView) findViewById(R.id.play_video);
        this.loadingIndicator = (AVLoadingIndicatorView) findViewById(R.id.avi);
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        this.touchHelper = new SwipeGestureListener(this, this);
        // A missing "path" extra makes Uri.parse throw NullPointerException, so callers must
        // always supply it.
        String pathfile = getIntent().getStringExtra("path");
        String filename = getIntent().getStringExtra("name");
        String videoid = getIntent().getStringExtra("videoid");
        Uri filepath = Uri.parse(pathfile);
        this.videoView.setVideoURI(filepath);
        this.mediaController = new MediaController(this.context);
        this.metadataRetriever = new MediaMetadataRetriever();
        // The empty header map adds no request headers to the data source.
        this.metadataRetriever.setDataSource(pathfile, new HashMap());
        // A file that reports no rotation is played as it is.
        String rotation = this.metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        if (rotation != null) {
            Integer.valueOf(rotation).intValue();
        }
        // The retriever is used for that single read only, so it is released immediately.
        // release() declares IOException on newer platforms.
        try {
            this.metadataRetriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The controller is positioned against the VideoView and drives it as its media player;
        // once attached, the VideoView can show the controller.
        this.mediaController.setAnchorView(this.videoView);
        this.mediaController.setMediaPlayer(this.videoView);
        this.videoView.setMediaController(this.mediaController);
        this.videoView.requestFocus();
        // The indicator is visible from here on; VideoPreparedListener gets this activity, whose
        // indicator is reachable through getLoadingIndicator.
        this.loadingIndicator.setVisibility(View.VISIBLE);
        this.videoView.setOnPreparedListener(new VideoPreparedListener(this));
    }


    /**
     * Static accessor, so code holding only the activity can reach its loading indicator.
     */
    public static AVLoadingIndicatorView getLoadingIndicator(VideoPlayerActivity videoPlayer) {
        return videoPlayer.loadingIndicator;
    }

    /**
     * Directions 1 and 2 step the music stream up or down by one without showing UI (flag 0).
     * Directions 3 and 4 seek 5000 ms forward or back. Any other value is ignored.
     */
    @Override
    public void onSwipe(int direction) {
        int i = direction;
        switch (i) {
            case 1:
                this.volume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.volume + 1, 0);
                return;
            case 2:
                this.volume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.volume - 1, 0);
                return;
            case 3:
                this.seekPosition = this.videoView.getCurrentPosition();
                // For example, at 12000 ms the target becomes 17000 ms.
                this.seekPosition = this.videoView.getCurrentPosition() + 5000;
                this.videoView.seekTo(this.seekPosition);
                return;
            case 4:
                this.seekPosition = this.videoView.getCurrentPosition();
                // For example, at 3000 ms the target becomes -2000 ms; no clamping happens before
                // seekTo.
                this.seekPosition = this.videoView.getCurrentPosition() - 5000;
                this.videoView.seekTo(this.seekPosition);
                return;
            default:
                return;
        }
    }
}
