/*
 * Closes the dialog it was built with on any click. The FullscreenActivity it receives is not
 * kept.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.FullscreenActivity;

public class FullscreenDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public FullscreenDialogDismissListener(FullscreenActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
