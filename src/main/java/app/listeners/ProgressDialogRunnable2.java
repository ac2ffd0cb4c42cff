package app.listeners;

import android.app.ProgressDialog;

/**
 * Can run on any thread; it hands itself to DismissAndRunTask, which runs on the activity's UI
 * thread.
 */
public class ProgressDialogRunnable2 implements Runnable {
    public final VideoFactoryTabTwoClick tabClick;
    public final ProgressDialog progressDialog;

    public ProgressDialogRunnable2(VideoFactoryTabTwoClick tabClick, ProgressDialog progressDialog) {
        this.tabClick = tabClick;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        tabClick.activity.runOnUiThread(new DismissAndRunTask(this));
    }
}
