/*
 * Drives the lyric zoom-in chain through VideoFectoryCallback.onStep, unlike the cut, fade, scale
 * and slide tasks, which use VideoStepCallback. The activity and index are fixed at construction,
 * and frameCount is raised before the next step is requested.
 */
package app.listeners;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;

import app.video.listener.VideoFectoryCallback;

public class VideoZoomInStepListener implements VideoFectoryCallback {
    public final int index;
    public final VideoFectoryActivity activity;

    public VideoZoomInStepListener(VideoFectoryActivity activity, int i) {
        this.activity = activity;
        this.index = i;

    }

    @Override
    public void onStep() {
        activity.frameCount++;
        // Hands the next index on. For example, a listener built with 3 triggers step 4, and each
        // step also counts a frame.
        VideoFectoryActivity.callAnimateSetLyricalZoom(activity, index + 1);

    }

}
