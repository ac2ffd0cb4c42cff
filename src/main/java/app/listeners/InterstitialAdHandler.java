/*
 * Listens to the home screen's Facebook interstitial. The ad is shown as soon as it loads. The
 * progress dialog's a() call runs both on error and once the ad is displayed, so it is reached
 * whether loading fails or succeeds.
 */
package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.lanrovia.lyricalstatus.Activity.HomeActivity;

public class InterstitialAdHandler implements InterstitialAdListener {
    public final HomeActivity activity;

    public InterstitialAdHandler(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        HomeActivity.getFacebookInterstitialAd(this.activity).show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        this.activity.progressDialog.a();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        this.activity.progressDialog.a();
    }
}
