/*
 * Handles Facebook native ad events for MyMadeVideos_Activity. Only a finished load does anything:
 * it hides the loading layout and renders the ad.
 */
package app.listeners;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.lanrovia.lyricalstatus.Activity.MyMadeVideos_Activity;

public class NativeAdLoadListener implements NativeAdListener {
    public final MyMadeVideos_Activity activity;

    public NativeAdLoadListener(MyMadeVideos_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    /**
     * Errors do nothing here, so the loading layout stays visible.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // This is hidden before the check, so the loading layout goes away even when the ad is not
        // rendered.
        MyMadeVideos_Activity.getAdsLoadingLayout(activity).setVisibility(View.GONE);
        // Only the activity's current native banner ad is rendered; a null field or a different Ad
        // instance returns early.
        if (MyMadeVideos_Activity.getNativeBannerAd(activity) == null || MyMadeVideos_Activity.getNativeBannerAd(activity) != ad) {
            return;
        }
        // Render the Native Ad Template
        MyMadeVideos_Activity.showNativeAd(activity, MyMadeVideos_Activity.getNativeBannerAd(activity));
    }


    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
