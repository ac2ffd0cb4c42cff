/*
 * Carries a VideoFactoryCatThemeClick and a ProgressDialog so that, when run, it queues a
 * CatThemeDismissRunnable on the click's activity. That runnable reads both fields back through
 * its reference to this object, which is why they are final and public.
 */
package app.listeners;

import android.app.ProgressDialog;

/**
 * Can run on any thread; it hands itself to CatThemeDismissRunnable, which runs on the activity's UI
 * thread.
 */
public class CatThemeDelayRunnable implements Runnable {
    public final VideoFactoryCatThemeClick tabClick;
    public final ProgressDialog progressDialog;

    public CatThemeDelayRunnable(VideoFactoryCatThemeClick tabClick, ProgressDialog progressDialog) {
        this.tabClick = tabClick;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        tabClick.activity.runOnUiThread(new CatThemeDismissRunnable(this));
    }
}
