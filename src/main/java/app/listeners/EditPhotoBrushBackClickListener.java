/*
 * Exits brush editing in EditPhoto_Activity, reversing the layout swap and the setPathMode(true)
 * of EditPhotoBrushModeClickListener. It is gated by the activity's last-click time, which the
 * other editor listeners also read and write, so a tap here can be swallowed right after a tap on
 * any of them.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

public class EditPhotoBrushBackClickListener implements View.OnClickListener {
    public final EditPhoto_Activity activity;

    public EditPhotoBrushBackClickListener(EditPhoto_Activity editPhotoActivity) {
        this.activity = editPhotoActivity;
    }

    @Override
    public void onClick(View v) {
        // Uses 500 ms, while spray undo and redo use 100 ms on the same timestamp.
        if (SystemClock.elapsedRealtime() - EditPhoto_Activity.getLastClickTime(activity) >= 500) {
            // The time is recorded only when a tap is accepted, so ignored taps don't push the
            // window forward; e.g. accepted at 1000 ms, a tap at 1300 ms is dropped and one at
            // 1500 ms passes.
            EditPhoto_Activity.setLastClickTime(activity, SystemClock.elapsedRealtime());
            // Restores the main bottom bar, hides the brush bar and clears all three flags before
            // switching the path mode off.
            EditPhoto_Activity.getBottomLayout(activity).setVisibility(View.VISIBLE);
            EditPhoto_Activity.getBrushBottomLayout(activity).setVisibility(View.GONE);
            EditPhoto_Activity.passFlag(activity, false);
            EditPhoto_Activity.passSecondFlag(activity, false);
            EditPhoto_Activity.passThirdFlag(activity, false);
            EditPhoto_Activity.getDrawingView(activity).setPathMode(false);
        }
    }
}
