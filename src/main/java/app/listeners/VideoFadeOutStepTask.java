/*
 * Chains the lyric fade-out animation: when step i finishes it raises lyricStep and requests
 * fade-out step i + 1. For example, step 4 leads to step 5.
 */
package app.listeners;

import app.notify.callback.VideoStepCallback;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;

public class VideoFadeOutStepTask implements VideoStepCallback {
    public final VideoFectoryActivity activity;
    public final int step;

    public VideoFadeOutStepTask(VideoFectoryActivity videoFectoryActivity, int i) {
        this.activity = videoFectoryActivity;
        this.step = i;
    }

    @Override
    public void onStepFinished() {
        this.activity.lyricStep++;
        VideoFectoryActivity.callAnimateSetLyricalFadeOut(this.activity, this.step + 1);
    }
}
