/*
 * Handles the confirm button of a delete dialog in FullscreenActivity by removing the file at the
 * activity's video path.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.lanrovia.lyricalstatus.Activity.FullscreenActivity;

import java.io.File;

public class FullscreenDeleteClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final FullscreenActivity activity;

    public FullscreenDeleteClickListener(FullscreenActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        File file = new File(FullscreenActivity.getVideoPath(activity));
        // A missing file is skipped. A file that can't be removed keeps the dialog open.
        if (file.exists() && !file.delete()) {
            Toast.makeText(activity, "LP_Video file is not Delete.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached both after a successful delete and when the file did not exist at all.
        Toast.makeText(activity, "Video Status Deleted Successfully..", Toast.LENGTH_SHORT).show();
        // Navigates back out of the fullscreen screen and only then closes the dialog.
        activity.onBackPressed();
        dialog.dismiss();
    }
}
