/*
 * Sends a click to the gallery activity's back handling, throttled through the activity's stored
 * last-click time.
 */
package app.gallery;

import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.gallery.Gallery_Activity;

public class BackClickListener implements View.OnClickListener {
    public final Gallery_Activity activity;

    public BackClickListener(Gallery_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Ignore clicks within 500 ms of the previous one
        if (SystemClock.elapsedRealtime() - Gallery_Activity.getLastTime(activity) < 500L) {
            return;
        }
        // This stored time is shared with NextClickListener, so a click on either button within
        // 500 ms of the other is ignored.
        Gallery_Activity.setLastTime(activity, SystemClock.elapsedRealtime());
        activity.onBackPressed();
    }
}
