// Stand-in for the Facebook Audience Network's AdChoices badge: a plain, empty view.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdChoicesView extends LinearLayout {
    public AdChoicesView(Context context, NativeBannerAd ad, boolean expandable) {
        // Ignores ad and expandable.
        super(context);
    }
}
