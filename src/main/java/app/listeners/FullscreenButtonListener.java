/*
 * On tap, opens the full-screen activity's delete dialog; this listener keeps no state and does
 * nothing else.
 */
package app.listeners;

import android.view.View;

import com.lanrovia.lyricalstatus.Activity.FullscreenActivity;

public class FullscreenButtonListener implements View.OnClickListener {
    public final FullscreenActivity activity;

    public FullscreenButtonListener(FullscreenActivity fullscreenActivity) {
        this.activity = fullscreenActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showDeleteDialog();
    }
}
