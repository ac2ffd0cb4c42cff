/*
 * Home-screen click handler that leads to MyMadeVideos_Activity. After the shared 500 ms throttle
 * it checks the storage permissions. With them, it either shows the loaded start interstitial ad,
 * whose HomeInterstitialAdListener then opens the screen, or starts the activity directly. Without
 * them, it only requests the permissions.
 */
package app.listeners;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.HomeActivity;
import com.lanrovia.lyricalstatus.Activity.MyMadeVideos_Activity;

import app.video.imagegen.PermissionUtils;

public class HomeCreationClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeCreationClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 500 ms double-tap guard on the home activity's last click time, shared with Start.
        if (SystemClock.elapsedRealtime() - HomeActivity.getLastClickTime(activity) < 500) {
            return;
        }
        // Written before the permission check, so even a tap that only asks for permission blocks
        // the next 500 ms.
        HomeActivity.setLastClickTime(activity, SystemClock.elapsedRealtime());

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
            // Nothing is opened in this branch; the tap only triggers the permission request.
            PermissionUtils.requestPermissions(activity.context, activity.storagePermissions, activity.myVideosRequestCode);
        }
    }
}
