/*
 * Turns on adjustViewBounds for the activity's background image view, so the view resizes to keep
 * the aspect ratio of its image.
 */
package app.listeners;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

public class EditPhotoAdjustBoundsRunnable implements Runnable {
    public final EditPhoto_Activity activity;

    public EditPhotoAdjustBoundsRunnable(EditPhoto_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EditPhoto_Activity.getBackgroundImage(activity).setAdjustViewBounds(true);
    }
}
