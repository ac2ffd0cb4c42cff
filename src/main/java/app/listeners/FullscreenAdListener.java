/*
 * Shows a loaded native ad in FullscreenActivity, but only when it is the ad the activity
 * currently holds. Clicks, errors, impressions and media downloads are received and ignored.
 */
package app.listeners;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.lanrovia.lyricalstatus.Activity.FullscreenActivity;

public class FullscreenAdListener implements NativeAdListener {
    public final FullscreenActivity activity;

    public FullscreenAdListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onAdLoaded(Ad ad) {
        // The loading layout is hidden before the identity check, so any load callback hides it,
        // even one for an ad that is then not shown.
        FullscreenActivity.getAdsLoadingLayout(activity).setVisibility(View.GONE);
        // A null current ad, or a callback for a different ad object, returns without showing
        // anything.
        if (FullscreenActivity.getNativeAd(activity) == null || FullscreenActivity.getNativeAd(activity) != ad) {
            return;
        }
        FullscreenActivity.showNativeAd(activity, FullscreenActivity.getNativeAd(activity));
    }

    @Override
    public void onError(Ad ad, AdError adError) {}

    @Override
    public void onLoggingImpression(Ad ad) {}

    @Override
    public void onMediaDownloaded(Ad ad) {}
}
