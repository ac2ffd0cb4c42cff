/*
 * Second link of the random theme tab's loading chain: when the click handler's 2000 ms delay
 * ends, it hands itself to RandomThemeDismissRunnable, which reads the dialog and tab through
 * these fields.
 */
package app.listeners;

import android.app.ProgressDialog;

public class RandomThemeDelayRunnable implements Runnable {

    public final ProgressDialog dialog;
    public final VideoFactoryRandomThemeClick tabClick;

    public RandomThemeDelayRunnable(VideoFactoryRandomThemeClick tabClick, ProgressDialog dialog) {
        this.tabClick = tabClick;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        tabClick.activity.runOnUiThread(new RandomThemeDismissRunnable(this));
    }
}
