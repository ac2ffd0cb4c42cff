/*
 * Executed once CatThemeDelayRunnable queues it through runOnUiThread; it keeps no state of its
 * own and reaches the activity and dialog only through that runnable's final fields.
 */
package app.listeners;

public class CatThemeDismissRunnable implements Runnable {
    public final CatThemeDelayRunnable task;

    public CatThemeDismissRunnable(CatThemeDelayRunnable progressDialogRunnable2) {
        this.task = progressDialogRunnable2;
    }

    @Override
    public void run() {
        // The animation is stopped before the dialog is dismissed and restarted after it.
        this.task.tabClick.activity.stopAnimation();
        // Dismissing a dialog must happen on the UI thread, which runOnUiThread provides for this
        // runnable.
        this.task.progressDialog.dismiss();
        this.task.tabClick.activity.startAnimation();
    }
}
