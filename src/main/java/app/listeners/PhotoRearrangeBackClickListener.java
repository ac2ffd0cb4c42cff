/*
 * Runs the activity's back action on click, with a 500 ms debounce on the activity's shared
 * last-click time. The other rearrange listeners read and write the same time, so a tap here
 * blocks them briefly too.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.PhotoRearrangeActivity;

public class PhotoRearrangeBackClickListener implements View.OnClickListener {
    public final PhotoRearrangeActivity activity;

    public PhotoRearrangeBackClickListener(PhotoRearrangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - PhotoRearrangeActivity.getLastClickTime(activity) < 500) {
            return;
        }
        PhotoRearrangeActivity.setLastClickTime(activity, SystemClock.elapsedRealtime());
        activity.onBackPressed();
    }
}
