package app.listeners;

import android.os.Handler;

import com.lanrovia.lyricalstatus.Activity.HomeActivity;

import e.e.b.b.a.b_2;

public class HomeThankYouAdCallback extends b_2 {
    public final HomeActivity activity;

    public HomeThankYouAdCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void a() {
        // 0 is View.VISIBLE. ThankYouHideRunnable is scheduled to run 1000 ms later.
        this.activity.thankYouLayout.setVisibility(0);
        new Handler().postDelayed(new ThankYouHideRunnable(this), 1000L);
        HomeActivity.requestThankYouAd(this.activity);
    }

    @Override
    public void e() {
        HomeActivity.getRatingDialog(this.activity).dismiss();
        // 4 is View.INVISIBLE, which keeps the layout's space.
        this.activity.thankYouLayout.setVisibility(4);
    }

    @Override
    public void d() {
    }
}
