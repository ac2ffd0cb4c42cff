/*
 * Subclass of b_2 for the video factory screen; the activity argument is dropped, and the override
 * of a(int) ignores its value.
 */
package app.listeners;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;

import e.e.b.b.a.b_2;

/**
 * The constructor discards the activity and a(int) is empty, so this callback keeps nothing and
 * does nothing.
 */
public class VideoFactoryAdLoaderListener extends b_2 {
    public VideoFactoryAdLoaderListener(VideoFectoryActivity videoFectoryActivity) {
    }

    @Override
    public void a(int i) {
    }
}
