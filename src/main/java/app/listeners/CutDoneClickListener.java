/*
 * Accepts the image without cropping: after the shared 500 ms debounce it hands the caller back
 * the same path and position it was started with, then finishes the cutter.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.Cut_Activity;

public class CutDoneClickListener implements View.OnClickListener {
    public final Cut_Activity activity;

    public CutDoneClickListener(Cut_Activity cutActivity) {
        this.activity = cutActivity;
    }

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        long lastClickTime = Cut_Activity.getLastClickTime(activity);
        if (currentTime - lastClickTime >= 500) {
            // The time is stored before finishing, so a second quick tap that arrives before the
            // activity closes is dropped instead of setting the result again.
            Cut_Activity.setLastClickTime(activity, SystemClock.elapsedRealtime());
            Intent resultIntent = new Intent();
            // Returns the original path unchanged and the incoming position (default 0), with
            // RESULT_OK.
            resultIntent.putExtra("path", activity.getIntent().getStringExtra("path"));
            resultIntent.putExtra("position", activity.getIntent().getIntExtra("position", 0));
            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
        }
    }
}
