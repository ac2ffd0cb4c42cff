/*
 * When a is called, inflates the mob_native layout as a UnifiedNativeAdView, lets
 * HomeActivity.showUnifiedNativeAd fill it from the received object, and shows it in the given
 * container.
 */
package app.listeners;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lanrovia.lyricalstatus.Activity.HomeActivity;
import com.lanrovia.lyricalstatus.R;

import e.e.b.b.a.b.j;

public class HomeNativeAdListener implements j.a_2 {
    public final HomeActivity activity;
    public final LinearLayout layout;

    public HomeNativeAdListener(HomeActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void a(j nativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.mob_native, null);
        HomeActivity.showUnifiedNativeAd(activity, nativeAd, adView);

        // Clearing first keeps a single ad view in the container, so repeated calls replace it
        // rather than stack.
        layout.removeAllViews();
        layout.addView(adView);
    }
}
