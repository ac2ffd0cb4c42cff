package app.listeners;

import app.notify.callback.VideoStepCallback;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;

public class VideoStepTaskSix implements VideoStepCallback {
    public final VideoFectoryActivity activity;
    public final int step;

    public VideoStepTaskSix(VideoFectoryActivity videoFectoryActivity, int i) {
        this.activity = videoFectoryActivity;
        this.step = i;
    }

    @Override
    public void onStepFinished() {
        this.activity.lyricStep++;
        VideoFectoryActivity.callAnimateSetLyricalScaleN1(this.activity, this.step + 1);
    }
}
