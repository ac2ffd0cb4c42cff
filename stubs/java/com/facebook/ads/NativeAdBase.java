// Stand-in for the Facebook Audience Network's native ad base: with no fill it has no assets.
package com.facebook.ads;

import android.content.Context;

public abstract class NativeAdBase extends Ad {
    public NativeAdBase(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void unregisterView() {
    }

    /**
     * Null here, whereas the Audience Network SDK returns the loaded ad's advertiser name.
     */
    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getSponsoredTranslation() {
        return null;
    }
}
