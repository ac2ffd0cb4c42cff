// Stand-in for the Facebook Audience Network's ad options badge: a plain, empty view.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAd ad, NativeAdLayout layout) {
        // Ignores ad and layout.
        super(context);
    }
}
