/*
 * Closes the given dialog on any click. The VideoFectoryActivity passed in is not kept.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;

public class VideoFactoryDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public VideoFactoryDialogDismissListener(VideoFectoryActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
