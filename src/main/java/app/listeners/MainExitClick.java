/*
 * Closes MainActivity by calling finish() when the attached view is clicked, with no confirmation
 * or ad step first.
 */
package app.listeners;

import android.view.View;

import com.lanrovia.lyricalstatus.Activity.MainActivity;

public class MainExitClick implements View.OnClickListener {

    public final MainActivity activity;

    public MainExitClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
