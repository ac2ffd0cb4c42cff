/*
 * Closes the cutter through the activity's own back handling, behind the same 500 ms debounce as
 * the crop and done buttons, since all three read and write the activity's one last-click time.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.Cut_Activity;

public class CutBackClickListener implements View.OnClickListener {
    public final Cut_Activity activity;

    public CutBackClickListener(Cut_Activity cutActivity) {
        this.activity = cutActivity;
    }

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        long lastClickTime = Cut_Activity.getLastClickTime(activity);
        if (currentTime - lastClickTime >= 500) {
            Cut_Activity.setLastClickTime(activity, SystemClock.elapsedRealtime());
            activity.onBackPressed();
        }
    }
}
