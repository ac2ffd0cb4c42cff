/*
 * Opens MyMadeVideos_Activity once an interstitial is dismissed, using the activity and context
 * reached through the wrapped HomeCreationClickListener; every other ad event is ignored.
 */
package app.listeners;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.lanrovia.lyricalstatus.Activity.MyMadeVideos_Activity;

public class HomeInterstitialAdListener implements InterstitialAdListener {
    public final HomeCreationClickListener homeClickListener;

    public HomeInterstitialAdListener(HomeCreationClickListener homeClickListener) {
        this.homeClickListener = homeClickListener;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Navigation happens only on dismissal, so an ad that errors or is never shown does not
        // start MyMadeVideos_Activity through this listener.
        homeClickListener.activity.startActivity(new Intent(homeClickListener.activity.context, MyMadeVideos_Activity.class));
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
