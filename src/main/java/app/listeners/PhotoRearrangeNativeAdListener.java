/*
 * Implements j.a_2 for PhotoRearrangeActivity. Each call to a(j) inflates
 * R.layout.small_native_ads as a UnifiedNativeAdView and lets the activity's static
 * populateAdViewStatic fill it from the given j. It then places the view in the held LinearLayout,
 * so repeated calls swap in a fresh view each time.
 */
package app.listeners;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lanrovia.lyricalstatus.Activity.PhotoRearrangeActivity;
import com.lanrovia.lyricalstatus.R;

import e.e.b.b.a.b.j;

/**
 * Called with a loaded native ad. It replaces whatever the layout showed with the new ad view.
 */
public class PhotoRearrangeNativeAdListener implements j.a_2 {
    public final PhotoRearrangeActivity activity;
    public final LinearLayout layout;

    public PhotoRearrangeNativeAdListener(PhotoRearrangeActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void a(j nativeAd) {
        // Inflated with no parent. It is attached to the layout below.
        final UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.small_native_ads, null);

        // The view is filled before it is attached, so it is already populated when it appears in
        // the layout.
        PhotoRearrangeActivity.populateAdViewStatic(activity, nativeAd, adView);

        // Clearing first keeps the layout holding only the newest ad.
        layout.removeAllViews();
        layout.addView(adView);
    }
}
