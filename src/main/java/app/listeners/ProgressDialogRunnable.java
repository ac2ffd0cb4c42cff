package app.listeners;

import android.app.ProgressDialog;

/**
 * Hands the dismiss-and-restart step to the host activity's UI thread through runOnUiThread.
 */
public class ProgressDialogRunnable implements Runnable {
    public final VideoFactoryTabClickListener host;
    public final ProgressDialog dialog;

    public ProgressDialogRunnable(VideoFactoryTabClickListener host, ProgressDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        host.activity.runOnUiThread(new ProgressDismissRunnable(this));
    }
}
