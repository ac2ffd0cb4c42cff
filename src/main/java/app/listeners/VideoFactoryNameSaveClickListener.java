/*
 * Confirms the video name in VideoFectoryActivity for the save path that uses animation. It stores
 * the name and shows the saving dialog, like VideoFactoryNameConfirmListener, but it starts the
 * animation instead of calling callStartSmartSave.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;

public class VideoFactoryNameSaveClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final VideoFectoryActivity activity;
    public final EditText nameInput;

    public VideoFactoryNameSaveClickListener(VideoFectoryActivity activity, EditText nameInput, Dialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Empty or null input leaves the dialog open and shows a toast instead of saving.
        if (nameInput.getText() != null && !nameInput.getText().toString().equalsIgnoreCase("")) {
            dialog.dismiss();
            VideoFectoryActivity.setVideoName(activity, nameInput.getText().toString());
            activity.showSavingDialog();
            activity.updateProgress(0);
            VideoFectoryActivity.animateFrames = true;
            // The duration is set to 1 before startAnimation, so the animation runs with that
            // value.
            VideoFectoryActivity.setDurationSeconds(activity, 1);
            activity.startAnimation();
            return;
        }
        Toast.makeText(activity.context, "Please enter Video Name.", Toast.LENGTH_SHORT).show();
    }
}
