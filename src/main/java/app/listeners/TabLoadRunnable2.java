package app.listeners;

import android.app.ProgressDialog;

public class TabLoadRunnable2 implements Runnable {

    public final ProgressDialog dialog;
    public final VideoFactoryTabFourClick tabClick;

    public TabLoadRunnable2(VideoFactoryTabFourClick tabClick, ProgressDialog dialog) {
        this.tabClick = tabClick;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        tabClick.activity.runOnUiThread(new DismissLoadingRunnable2(this));
    }
}
