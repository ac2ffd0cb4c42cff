/*
 * Confirms the video name entered in VideoFectoryActivity and begins a save. It closes the name
 * dialog, stores the name, sets progressStage to 100, shows the saving dialog with progress at 0
 * and turns on animateFrames.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;

public class VideoFactoryNameConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final VideoFectoryActivity activity;
    public final EditText nameInput;

    public VideoFactoryNameConfirmListener(VideoFectoryActivity activity, EditText nameInput, Dialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With null or empty text, the dialog stays open and only a toast asks for a name.
        if (nameInput.getText() != null && !nameInput.getText().toString().equalsIgnoreCase("")) {
            dialog.dismiss();
            VideoFectoryActivity.setVideoName(activity, nameInput.getText().toString());
            VideoFectoryActivity.progressStage = 100;
            activity.showSavingDialog();
            activity.updateProgress(0);
            VideoFectoryActivity.animateFrames = true;
            // While the activity reports isPreparing, the save call is skipped here, so the save
            // starts only if the activity is not already preparing.
            if (!activity.isPreparing) {
                VideoFectoryActivity.callStartSmartSave(activity);
            }
            return;
        }
        Toast.makeText(activity.context, "Please enter Video Name.", Toast.LENGTH_SHORT).show();
    }
}
