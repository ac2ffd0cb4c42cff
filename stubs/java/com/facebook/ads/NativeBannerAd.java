// Stand-in for the Facebook Audience Network's native banner ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    /** Nothing to bind: an unfilled ad takes no clicks. */
    public void registerViewForInteraction(View view, MediaView iconView, List<View> clickableViews) {
    }
}
