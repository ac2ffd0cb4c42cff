/*
 * Only logs how loading FFmpeg went for the video screen, as an error on failure and a debug line
 * on success; the activity passed in is not kept.
 */
package app.listeners;

import android.util.Log;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;

import e.d.a.a.h;

public class FfmpegLoadCallback extends h {
    public FfmpegLoadCallback(VideoFectoryActivity videoFectoryActivity) {
    }

    @Override
    public void b() {
        Log.e("_SelectedVideoOnEdit ", "FFmpeg loading failed");
    }

    @Override
    public void c() {
        Log.d("_SelectedVideoOnEdit ", "FFmpeg load suuccesfully");
    }
}
