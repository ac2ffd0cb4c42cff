package app.listeners;

/**
 * In order, stops the animation, closes the dialog, then starts the animation again.
 */
public class ProgressDismissRunnable implements Runnable {
    public final ProgressDialogRunnable runner;

    public ProgressDismissRunnable(ProgressDialogRunnable runner) {
        this.runner = runner;
    }

    @Override
    public void run() {
        runner.host.activity.stopAnimation();
        runner.dialog.dismiss();
        runner.host.activity.startAnimation();
    }
}
