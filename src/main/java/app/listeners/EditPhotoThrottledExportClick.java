package app.listeners;

import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

public class EditPhotoThrottledExportClick implements View.OnClickListener {
    public final EditPhoto_Activity activity;

    public EditPhotoThrottledExportClick(EditPhoto_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Preventing multiple clicks, using threshold of 500 ms
        if (SystemClock.elapsedRealtime() - EditPhoto_Activity.getLastClickTime(activity) < 500) {
            return;
        }
        // This timestamp is shared with EditPhotoPanelDeselectClick. Each accepted click starts a
        // new SaveImageTask.
        EditPhoto_Activity.setLastClickTime(activity, SystemClock.elapsedRealtime());
        activity.new SaveImageTask().execute();
    }
}
