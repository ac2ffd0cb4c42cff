/*
 * Runs on the UI thread once HeartThemeDelayRunnable queues it, reaching the activity and dialog
 * only through that runnable's fields and keeping no state of its own.
 */
package app.listeners;

/**
 * In order, stops the animation, closes the dialog, then starts the animation again.
 */
public class HeartThemeDismissRunnable implements Runnable {
    public final HeartThemeDelayRunnable runner;

    public HeartThemeDismissRunnable(HeartThemeDelayRunnable runner) {
        this.runner = runner;
    }

    @Override
    public void run() {
        runner.host.activity.stopAnimation();
        runner.dialog.dismiss();
        runner.host.activity.startAnimation();
    }
}
