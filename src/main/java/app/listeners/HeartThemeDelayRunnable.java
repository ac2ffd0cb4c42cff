/*
 * Pairs a VideoFactoryHeartThemeClick with a ProgressDialog; when run, it builds a
 * HeartThemeDismissRunnable around itself, which later reads host and dialog back from these final
 * fields.
 */
package app.listeners;

import android.app.ProgressDialog;

/**
 * Hands the dismiss-and-restart step to the host activity's UI thread through runOnUiThread.
 */
public class HeartThemeDelayRunnable implements Runnable {
    public final VideoFactoryHeartThemeClick host;
    public final ProgressDialog dialog;

    public HeartThemeDelayRunnable(VideoFactoryHeartThemeClick host, ProgressDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        host.activity.runOnUiThread(new HeartThemeDismissRunnable(this));
    }
}
