/*
 * Sends the full-screen back button to the activity's onBackPressed, the same method the system
 * back key reaches by default.
 */
package app.listeners;

import android.view.View;

import com.lanrovia.lyricalstatus.Activity.FullscreenActivity;

public class FullscreenBackClickListener implements View.OnClickListener {
    public final FullscreenActivity activity;

    public FullscreenBackClickListener(FullscreenActivity fullscreenActivity) {
        this.activity = fullscreenActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
