/*
 * Fills an ad slot on the search results screen: each call to a() inflates the small_native_ads
 * layout and lets SearchVideoResult.populateAdViewStatic bind the j to it. The view is then
 * swapped into the container held since construction.
 */
package app.listeners;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lanrovia.lyricalstatus.Activity.SearchVideoResult;
import com.lanrovia.lyricalstatus.R;

import e.e.b.b.a.b.j;

/**
 * Puts a small native ad view into the given container when an ad arrives, replacing whatever the
 * container showed.
 */
public class SearchNativeAdListener implements j.a_2 {
    public final SearchVideoResult activity;
    public final LinearLayout container;

    public SearchNativeAdListener(SearchVideoResult activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void a(j nativeAd) {
        // Inflating with a null parent returns the layout's root without layout params from the
        // container, and the cast needs that root to be a UnifiedNativeAdView.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.small_native_ads, null);
        SearchVideoResult.populateAdViewStatic(activity, nativeAd, adView);
        // Clearing first stops a repeated callback from stacking a second ad view next to the
        // first.
        container.removeAllViews();
        container.addView(adView);
    }
}
