/*
 * Last link of the star theme load: it stops the preview, closes the loading dialog and restarts
 * the preview, which now uses animation type 3.
 */
package app.listeners;

public class StarThemeDismissRunnable implements Runnable {

    public final StarThemeDelayRunnable loader;

    public StarThemeDismissRunnable(StarThemeDelayRunnable loader) {this.loader = loader;}

    @Override
    public void run() {
        loader.tabClick.activity.stopAnimation();
        loader.dialog.dismiss();
        loader.tabClick.activity.startAnimation();
    }
}
