/*
 * Subclass of h_2.a_2 created with the photo rearrange activity; it keeps nothing it receives, so
 * every instance has no state.
 */
package app.listeners;

import com.lanrovia.lyricalstatus.Activity.PhotoRearrangeActivity;

import e.e.b.b.a.h_2;

/**
 * Takes the activity but keeps no reference, and the callback takes no action.
 */
public class PhotoRearrangeNativeVideoCallback extends h_2.a_2 {
    public PhotoRearrangeNativeVideoCallback(PhotoRearrangeActivity activity) {
    }

    @Override
    public void a() {

    }
}
