/*
 * Watches page selections in MainActivity's pager and, at chosen values of the activity's
 * pageSelectCount, shows an interstitial ad. It tries googleInterstitialAd first and falls back to
 * the Facebook interstitial when that ad reports it is loaded.
 */
package app.listeners;

import android.support.v4.view.ViewPager;

import com.lanrovia.lyricalstatus.Activity.MainActivity;

public class MainPagerListener implements ViewPager.f_2 {

    public final MainActivity activity;

    public MainPagerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {
    }

    @Override
    public void a(int i, float v, int i2) {
    }

    /**
     * position is ignored. pageSelectCount counts selections and goes up by one on every call, after
     * the ad checks.
     */
    @Override
    public void b(int position) {
        // At count 5 Google is tried first; when googleInterstitialAd.a() is false, the Facebook
        // ad gets the slot if it is loaded.
        if (activity.pageSelectCount == 5 && activity.googleInterstitialAd.a()) {
            activity.googleInterstitialAd.a.c();
            activity.googleInterstitialAd.a(new MainAdClosedOnFifth(this));
        } else if (activity.pageSelectCount == 5 && MainActivity.getFacebookInterstitial(activity).isAdLoaded()) {
            MainActivity.getFacebookInterstitial(activity).show();
        } else if (activity.pageSelectCount % 5 == 0 && activity.googleInterstitialAd.a()) {
            activity.googleInterstitialAd.a.c();
            activity.googleInterstitialAd.a(new MainAdClosedOnInterval(this));
        } else if (activity.pageSelectCount == 10 && MainActivity.getFacebookInterstitial(activity).isAdLoaded()) {
            MainActivity.getFacebookInterstitial(activity).show();
        }
        activity.pageSelectCount++;
    }

}
