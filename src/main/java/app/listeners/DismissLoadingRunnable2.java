package app.listeners;

public class DismissLoadingRunnable2 implements Runnable {

    public final TabLoadRunnable2 loader;


    public DismissLoadingRunnable2(TabLoadRunnable2 loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.tabClick.activity.stopAnimation();
        loader.dialog.dismiss();
        loader.tabClick.activity.startAnimation();
    }
}
