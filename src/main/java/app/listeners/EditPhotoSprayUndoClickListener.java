/*
 * Removes the last stamp through the drawing view's undoStamp when at least 100 ms have passed
 * since the activity's last click, then records this tap as the new last click.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

public class EditPhotoSprayUndoClickListener implements View.OnClickListener {
    public final EditPhoto_Activity activity;

    public EditPhotoSprayUndoClickListener(EditPhoto_Activity editPhotoActivity) {
        this.activity = editPhotoActivity;
    }

    @Override
    public void onClick(View v) {
        // Uses the same 100 ms window and shared timestamp as spray redo. It undoes a stamp
        // on the drawing view where spray redo redoes one.
        if (SystemClock.elapsedRealtime() - EditPhoto_Activity.getLastClickTime(activity) >= 100) {
            // Recording here also holds off the 500 ms listeners, so a panel tap within 500 ms
            // after an undo is ignored.
            EditPhoto_Activity.setLastClickTime(activity, SystemClock.elapsedRealtime());
            EditPhoto_Activity.getDrawingView(activity).undoStamp();
        }
    }
}
