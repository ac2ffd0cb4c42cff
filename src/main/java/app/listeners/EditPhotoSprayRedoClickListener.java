/*
 * Redoes a stamp on the drawing view through redoStamp, accepting a tap only when at least 100 ms
 * have passed since the activity's last recorded click.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

public class EditPhotoSprayRedoClickListener implements View.OnClickListener {
    public final EditPhoto_Activity activity;

    public EditPhotoSprayRedoClickListener(EditPhoto_Activity editPhotoActivity) {
        this.activity = editPhotoActivity;
    }

    @Override
    public void onClick(View v) {
        // Shares its timestamp with spray undo and brush back but uses a 100 ms window, so taps close to any
        // of them are ignored.
        if (SystemClock.elapsedRealtime() - EditPhoto_Activity.getLastClickTime(activity) >= 100) {
            // e.g. last click at 5000 ms: a tap at 5050 ms is skipped, and one at 5100 ms runs
            // because 100 is not below 100.
            EditPhoto_Activity.setLastClickTime(activity, SystemClock.elapsedRealtime());
            EditPhoto_Activity.getDrawingView(activity).redoStamp();
        }
    }
}
