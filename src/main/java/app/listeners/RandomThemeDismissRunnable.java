/*
 * Last link of the random theme load: on the UI thread it stops the preview, closes the loading
 * dialog and starts the preview again, now with animation type 4.
 */
package app.listeners;

public class RandomThemeDismissRunnable implements Runnable {

    public final RandomThemeDelayRunnable loader;


    public RandomThemeDismissRunnable(RandomThemeDelayRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.tabClick.activity.stopAnimation();
        loader.dialog.dismiss();
        loader.tabClick.activity.startAnimation();
    }
}
