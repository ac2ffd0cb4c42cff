/*
 * Receives a selected index and, after the shared 500 ms throttle, loads the entry at that
 * position in the activity's sprays list through AssetLoader.loadBitmap. The result is installed
 * as the drawing view's spray bitmap, replacing the current one on each accepted pick.
 */
package app.listeners;

import android.os.SystemClock;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

import app.editor.support.AssetLoader;
import app.video.imagegen.IndexListener;

/**
 * Sets the drawing view's spray bitmap to the picked asset. It shares the 500 ms gate and its
 * timestamp with EditPhotoStickerSelectListener, so a tap in either list blocks both.
 */
public class EditPhotoSpraySelectListener implements IndexListener {
    public final EditPhoto_Activity activity;

    public EditPhotoSpraySelectListener(EditPhoto_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(final int selIndex) {
        // now is read once for the check, but the stored time comes from a second elapsedRealtime
        // call, so it can be slightly later than now.
        long now = SystemClock.elapsedRealtime();
        // ignore clicks that come within 500 ms of the previous one
        if (now - EditPhoto_Activity.getLastClickTime(activity) < 500L) {
            return;
        }
        EditPhoto_Activity.setLastClickTime(activity, SystemClock.elapsedRealtime());
        // selIndex must be a valid index into the spray list, or get throws.
        EditPhoto_Activity.getDrawingView(activity).setSprayBitmap(
                AssetLoader.loadBitmap(EditPhoto_Activity.getContext(activity),
                        EditPhoto_Activity.getSprays(activity).get(selIndex)));
    }
}
