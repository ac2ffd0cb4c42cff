/*
 * Deselects the current sticker like EditPhotoImageDeselectClick, but only after the 500 ms
 * throttle on the activity's shared last-click time, which it then updates.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

public class EditPhotoPanelDeselectClick implements View.OnClickListener {

    public final EditPhoto_Activity activity;

    public EditPhotoPanelDeselectClick(EditPhoto_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Preventing multiple clicks, using threshold of 500 ms
        if (SystemClock.elapsedRealtime() - EditPhoto_Activity.getLastClickTime(activity) < 500) {
            return;
        }
        // This timestamp is shared with EditPhotoThrottledExportClick, so a save within 500 ms of
        // an export or of another save is dropped.
        EditPhoto_Activity.setLastClickTime(activity, SystemClock.elapsedRealtime());
        // Because the timestamp was just written, a brush or spray undo or redo within 100 ms
        // after this deselect is ignored too.
        EditPhoto_Activity.getStickerView(activity).deselect(EditPhoto_Activity.getStickerView(activity).getCurrentSticker());
    }
}
