/*
 * Listens to the home screen's Facebook native ads; only the load event acts, and the other
 * callbacks are empty.
 */
package app.listeners;

import android.view.View;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.lanrovia.lyricalstatus.Activity.HomeActivity;

public class NativeAdHandler implements NativeAdListener {
    public final HomeActivity activity;

    public NativeAdHandler(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The loading layout hides on any load, even one for another ad.
        HomeActivity.getAdsLoadingLayout(this.activity).setVisibility(View.GONE);
        // Reference equality picks out the banner, so an ad is shown only when it is the exact
        // instance the activity holds as its native banner; any other ad loaded through this
        // listener is not shown.
        if (HomeActivity.getNativeBannerAd(this.activity) != null && HomeActivity.getNativeBannerAd(this.activity) == ad) {
            HomeActivity.showNativeBannerAd(this.activity, HomeActivity.getNativeBannerAd(this.activity));
        }
    }
}
