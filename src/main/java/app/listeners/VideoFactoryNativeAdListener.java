/*
 * Fills an ad slot on the video factory screen: each call to a() inflates the mob_native layout
 * and lets VideoFectoryActivity.populateAdView bind the j to it. The view then replaces the
 * container's contents.
 */
package app.listeners;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;
import com.lanrovia.lyricalstatus.R;

import e.e.b.b.a.b.j;

/**
 * Puts a native ad view into the given container when an ad arrives, replacing whatever the
 * container showed.
 */
public class VideoFactoryNativeAdListener implements j.a_2 {
    public final LinearLayout container;
    public final VideoFectoryActivity activity;

    public VideoFactoryNativeAdListener(VideoFectoryActivity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void a(j nativeAd) {
        // A null parent means the root is inflated without the container's layout params, and the
        // cast needs that root to be a UnifiedNativeAdView.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.mob_native, null);
        VideoFectoryActivity.populateAdView(activity, nativeAd, adView);
        // Clearing first stops a repeated callback from stacking a second ad view next to the
        // first.
        container.removeAllViews();
        container.addView(adView);
    }
}
