// Stand-in for the Facebook Audience Network's interstitial: never loaded, so show does nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends Ad {
    /**
     * Context and placementId are ignored.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void show() {
    }
}
