package app.listeners;

import android.app.ProgressDialog;

/**
 * Can run on any thread; it hands itself to DismissAndRunTask, which runs on the activity's UI
 * thread.
 */
public class ProgressDialogRunnable2 implements Runnable {
    public final VideoFactoryTabTwoClick activity;
    public final ProgressDialog progressDialog;

    public ProgressDialogRunnable2(VideoFactoryTabTwoClick activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        activity.activity.runOnUiThread(new DismissAndRunTask(this));
    }
}
