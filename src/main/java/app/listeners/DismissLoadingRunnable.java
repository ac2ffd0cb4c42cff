package app.listeners;

public class DismissLoadingRunnable implements Runnable {

    public final TabLoadRunnable loader;

    public DismissLoadingRunnable(TabLoadRunnable loader) {this.loader = loader;}

    @Override
    public void run() {
        loader.tabClick.activity.stopAnimation();
        loader.dialog.dismiss();
        loader.tabClick.activity.startAnimation();
    }
}
