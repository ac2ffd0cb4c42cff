/*
 * Redoes the last brush stroke through the drawing view's redoStroke, accepting at most one tap
 * per 100 ms of the activity's shared last-click time.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

public class EditPhotoBrushRedoClickListener implements View.OnClickListener {
    public final EditPhoto_Activity activity;

    public EditPhotoBrushRedoClickListener(EditPhoto_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Taps within 100 ms of the last recorded tap are dropped, and the undo and other edit
        // listeners share this timestamp.
        if (SystemClock.elapsedRealtime() - EditPhoto_Activity.getLastClickTime(activity) < 100) {
            return;
        }
        // Writing the time here also holds off the 500 ms listeners, so a panel tap within 500 ms
        // after a redo is ignored.
        EditPhoto_Activity.setLastClickTime(activity, SystemClock.elapsedRealtime());
        EditPhoto_Activity.getDrawingView(activity).redoStroke();
    }
}
