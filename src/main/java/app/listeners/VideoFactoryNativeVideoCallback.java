/*
 * Subclass of h_2.a_2 for the video factory screen; its constructor only calls the no-argument
 * super constructor.
 */
package app.listeners;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;

import e.e.b.b.a.h_2;

/**
 * Keeps no reference to the activity, and a() does nothing.
 */
public class VideoFactoryNativeVideoCallback extends h_2.a_2 {

    public VideoFactoryNativeVideoCallback(VideoFectoryActivity activity) {
        super();
    }

    @Override
    public void a() {}
}
