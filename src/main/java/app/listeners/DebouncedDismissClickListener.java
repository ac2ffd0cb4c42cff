/*
 * Closes the given dialog on click, but drops any click that comes within 500 ms of the last
 * accepted one; that time is kept on the activity and read and written through its static
 * accessors.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

public class DebouncedDismissClickListener implements View.OnClickListener {
    public final EditPhoto_Activity activity;
    public final Dialog brushDialog;

    public DebouncedDismissClickListener(EditPhoto_Activity activity, Dialog brushDialog) {
        this.activity = activity;
        this.brushDialog = brushDialog;
    }

    @Override
    public void onClick(View view) {
        // With the last click at 1000 ms, a click at 1400 ms gives 400 and is dropped.
        if (SystemClock.elapsedRealtime() - EditPhoto_Activity.getLastClickTime(activity) < 500) {
            return;
        }
        EditPhoto_Activity.setLastClickTime(activity, SystemClock.elapsedRealtime());
        brushDialog.dismiss();
    }
}
