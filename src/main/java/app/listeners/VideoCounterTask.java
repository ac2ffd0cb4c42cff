/*
 * Adds one to the activity's saved-frame count each time a video step reports it has finished; the
 * count lives on the activity, not here.
 */
package app.listeners;

import app.notify.callback.VideoStepCallback;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;

public class VideoCounterTask implements VideoStepCallback {
    public final VideoFectoryActivity activity;

    public VideoCounterTask(VideoFectoryActivity videoFectoryActivity) {
        this.activity = videoFectoryActivity;
    }

    @Override
    public void onStepFinished() {
        this.activity.savedFrameCount++;
    }
}
