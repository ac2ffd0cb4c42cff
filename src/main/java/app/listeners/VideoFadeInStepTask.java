/*
 * Chains the lyric fade-in animation: once step i finishes it counts a frame on the activity and
 * asks VideoFectoryActivity for the fade of step i + 1. For example, a task made with step 0
 * requests step 1.
 */
package app.listeners;

import app.notify.callback.VideoStepCallback;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;

public class VideoFadeInStepTask implements VideoStepCallback {
    public final VideoFectoryActivity activity;
    /**
     * Step this task waits on, fixed at construction.
     */
    public final int step;

    public VideoFadeInStepTask(VideoFectoryActivity videoFectoryActivity, int i) {
        this.activity = videoFectoryActivity;
        this.step = i;
    }

    /**
     * Unlike the other step tasks, this bumps frameCount rather than lyricStep before chaining the
     * fade animation for step + 1.
     */
    @Override
    public void onStepFinished() {
        this.activity.frameCount++;
        VideoFectoryActivity.callAnimateSetLyricalFade(this.activity, this.step + 1);
    }
}
