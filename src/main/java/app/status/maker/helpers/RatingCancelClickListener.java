/*
 * Cancel button of Home's rating dialog. The result of a() on getGoogleThankYouAd picks the
 * branch. Otherwise the dialog is dismissed before finish() so its window does not stay attached
 * to a closing activity.
 */
package app.status.maker.helpers;

import android.view.View;

import com.lanrovia.lyricalstatus.Activity.HomeActivity;

/**
 * Cancel in Home's rating dialog: shows the thank-you interstitial when one is loaded, otherwise
 * closes the dialog and leaves the app.
 */
public class RatingCancelClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public RatingCancelClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (HomeActivity.getGoogleThankYouAd(activity).a()) {
            HomeActivity.showThankYouAd(activity);
        } else {
            HomeActivity.getRatingDialog(activity).dismiss();
            activity.finish();
        }
    }
}
