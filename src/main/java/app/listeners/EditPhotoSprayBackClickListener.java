/*
 * Counterpart of EditPhotoSprayModeClickListener: where that listener shows the spray bar and
 * calls setStampMode(true), this one reverses both. It shares the activity's last-click time with
 * every other editor listener.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

/**
 * Hides the spray panel and shows the main bottom bar again in the photo editor, clearing three
 * flags and the drawing view's state.
 */
public class EditPhotoSprayBackClickListener implements View.OnClickListener {
    public final EditPhoto_Activity activity;

    public EditPhotoSprayBackClickListener(EditPhoto_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click within 500 ms of the last accepted one is ignored, so a double tap runs this
        // only once.
        if (SystemClock.elapsedRealtime() - EditPhoto_Activity.getLastClickTime(activity) >= 500L) {
            // Recording the time before the view changes means a spray undo or redo tapped within
            // 100 ms afterwards is dropped as well.
            EditPhoto_Activity.setLastClickTime(activity, SystemClock.elapsedRealtime());
            EditPhoto_Activity.getBottomLayout(activity).setVisibility(View.VISIBLE);
            EditPhoto_Activity.getSprayBottomLayout(activity).setVisibility(View.GONE);
            EditPhoto_Activity.passFlag(activity, false);
            EditPhoto_Activity.passSecondFlag(activity, false);
            EditPhoto_Activity.passThirdFlag(activity, false);
            // Stamp mode is turned off last, after the bars and flags already match the main
            // toolbar.
            EditPhoto_Activity.getDrawingView(activity).setStampMode(false);
        }
    }
}
