/*
 * Handles load events for MainActivity's native banner: it hides the loading layout, then shows
 * the ad only if the loaded object is the very one the activity currently holds.
 */
package app.listeners;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.lanrovia.lyricalstatus.Activity.MainActivity;

public class MainNativeAdListener implements NativeAdListener {
    public final MainActivity activity;

    public MainNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // This is hidden before the match check, so the placeholder goes away even when a stale or
        // replaced ad finishes loading.
        MainActivity.getAdsLoadingLayout(activity).setVisibility(View.GONE);

        // only show the ad this listener was registered for
        if (MainActivity.getNativeBannerAd(activity) == null || MainActivity.getNativeBannerAd(activity) != ad) {
            return;
        }

        MainActivity.showNativeBannerAd(activity, MainActivity.getNativeBannerAd(activity));
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
