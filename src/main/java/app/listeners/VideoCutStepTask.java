/*
 * One link in the video factory's "add lyric none" animation chain: a task is built for step i,
 * and when that step finishes it raises the activity's lyricStep and requests step i + 1.
 */
package app.listeners;

import app.notify.callback.VideoStepCallback;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;

public class VideoCutStepTask implements VideoStepCallback {
    public final VideoFectoryActivity activity;
    /**
     * Index of the step this task waits on, fixed at construction; for example, 2 leads to a
     * request for step 3.
     */
    public final int step;

    public VideoCutStepTask(VideoFectoryActivity videoFectoryActivity, int i) {
        this.activity = videoFectoryActivity;
        this.step = i;
    }

    /**
     * Advances lyricStep by one, then chains callAnimateAddLyricNone with step + 1 so the step
     * sequence keeps moving.
     */
    @Override
    public void onStepFinished() {
        this.activity.lyricStep++;
        VideoFectoryActivity.callAnimateAddLyricNone(this.activity, this.step + 1);
    }
}
