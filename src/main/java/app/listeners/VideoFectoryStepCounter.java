/*
 * Each onStep call raises VideoFectoryActivity's savedFrameCount by one; the activity reference is
 * the only state kept.
 */
package app.listeners;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;

import app.video.listener.VideoFectoryCallback;

public class VideoFectoryStepCounter implements VideoFectoryCallback {
    public final VideoFectoryActivity activity;

    public VideoFectoryStepCounter(VideoFectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStep() {
        activity.savedFrameCount++;
    }
}
