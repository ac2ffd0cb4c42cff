package app.listeners;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.HomeActivity;
import com.lanrovia.lyricalstatus.Activity.MyMadeVideos_Activity;

import app.video.imagegen.PermissionUtils;

public class HomeAdClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeAdClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 500 ms double-tap guard, using the home activity's own ad timestamp rather than the edit
        // timestamp.
        if (SystemClock.elapsedRealtime() - HomeActivity.getLastAdTime(activity) < 500) {
            return;
        }
        HomeActivity.setLastAdTime(activity, SystemClock.elapsedRealtime());

        // Without storage permission, it requests it with myVideosRequestCode so the result can be
        // matched to this button.
        if (PermissionUtils.hasPermissions(activity.context, activity.storagePermissions)) {
            if (HomeActivity.getFacebookStartInterstitialAd(activity).isAdLoaded()) {
                // The listener is attached before show so that dismissal opens
                // MyMadeVideos_Activity. With no loaded ad it opens directly.
                HomeActivity.getFacebookStartInterstitialAd(activity).setAdListener(new HomeInterstitialAdListener(this));
                HomeActivity.getFacebookStartInterstitialAd(activity).show();
            } else {
                activity.startActivity(new Intent(activity.context, MyMadeVideos_Activity.class));
            }
        } else {
            PermissionUtils.requestPermissions(activity.context, activity.storagePermissions, activity.myVideosRequestCode);
        }
    }
}
