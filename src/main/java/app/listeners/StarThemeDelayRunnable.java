/*
 * Second link of the star theme tab's load: VideoFactoryStarThemeClick posts it with a 2000 ms
 * delay, and it passes itself to StarThemeDismissRunnable on the UI thread.
 */
package app.listeners;

import android.app.ProgressDialog;

public class StarThemeDelayRunnable implements Runnable {

    public final ProgressDialog dialog;
    public final VideoFactoryStarThemeClick tabClick;

    public StarThemeDelayRunnable(VideoFactoryStarThemeClick tabClick, ProgressDialog dialog) {
        this.tabClick = tabClick;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        tabClick.activity.runOnUiThread(new StarThemeDismissRunnable(this));
    }
}
