/*
 * Opens the editor's colour picker by calling showColorPickerDialog(false) on the activity, behind
 * the same 500 ms throttle on the shared last-click time as the panel toggles.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

public class EditPhotoColorClickListener implements View.OnClickListener {
    public final EditPhoto_Activity activity;

    public EditPhotoColorClickListener(EditPhoto_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Drops taps within 500 ms of the shared edit timestamp, then records this tap before
        // opening the picker.
        if (SystemClock.elapsedRealtime() - EditPhoto_Activity.getLastClickTime(activity) < 500)
            return;

        EditPhoto_Activity.setLastClickTime(activity, SystemClock.elapsedRealtime());
        // The false argument is passed through unchanged; its meaning is decided inside
        // showColorPickerDialog.
        activity.showColorPickerDialog(false);
    }
}
