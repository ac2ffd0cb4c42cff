/*
 * Reaches the home screen through the callback's public activity field; the thank-you layout is
 * hidden first, and finish() is the last call, so the activity starts closing with the layout
 * already hidden.
 */
package app.listeners;

import android.view.View;

/**
 * Runs a second after the thank-you ad closes: hides the thank-you layout and leaves the app.
 */
public class ThankYouHideRunnable implements Runnable {
    public final HomeThankYouAdCallback callback;

    public ThankYouHideRunnable(HomeThankYouAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.thankYouLayout.setVisibility(View.GONE);
        callback.activity.finish();
    }
}
