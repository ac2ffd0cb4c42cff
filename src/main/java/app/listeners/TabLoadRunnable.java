package app.listeners;

import android.app.ProgressDialog;

public class TabLoadRunnable implements Runnable {

    public final ProgressDialog dialog;
    public final VideoFactoryTabThreeClick tabClick;

    public TabLoadRunnable(VideoFactoryTabThreeClick tabClick, ProgressDialog dialog) {
        this.tabClick = tabClick;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        tabClick.activity.runOnUiThread(new DismissLoadingRunnable(this));
    }
}
