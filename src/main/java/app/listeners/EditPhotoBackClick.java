/*
 * Passes a click on its view to the activity's onBackPressed, so the button behaves as the back
 * key does there.
 */
package app.listeners;

import android.view.View;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

public class EditPhotoBackClick implements View.OnClickListener {

    public final EditPhoto_Activity activity;

    public EditPhotoBackClick(EditPhoto_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
