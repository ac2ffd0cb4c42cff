/*
 * Subclass of b_2 for PhotoRearrangeActivity that holds no fields; only a(int) is overridden, and
 * everything else is inherited from b_2.
 */
package app.listeners;

import com.lanrovia.lyricalstatus.Activity.PhotoRearrangeActivity;

import e.e.b.b.a.b_2;

/**
 * The constructor ignores the activity, and a(int) does nothing.
 */
public class PhotoRearrangeAdLoaderListener extends b_2 {
    public PhotoRearrangeAdLoaderListener(PhotoRearrangeActivity activity) {
    }

    @Override
    public void a(int i) {

    }
}
