/*
 * Subclass of b_2 bound to a HomeActivity. Its a() shows the thank-you layout, schedules
 * ThankYouHideRunnable and calls HomeActivity.requestThankYouAd. Its e() dismisses the rating
 * dialog and hides the layout, and d() is empty.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.HomeActivity;

import e.e.b.b.a.b_2;

public class HomeThankYouAdCallback extends b_2 {
    public final HomeActivity activity;

    public HomeThankYouAdCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void a() {
        // ThankYouHideRunnable is scheduled to run 1000 ms later.
        this.activity.thankYouLayout.setVisibility(View.VISIBLE);
        // new Handler() binds to the calling thread's Looper, so a() must be called on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new ThankYouHideRunnable(this), 1000L);
        HomeActivity.requestThankYouAd(this.activity);
    }

    @Override
    public void e() {
        HomeActivity.getRatingDialog(this.activity).dismiss();
        // INVISIBLE keeps the layout's space.
        this.activity.thankYouLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void d() {
    }
}
