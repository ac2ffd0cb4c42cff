// Stand-in for the Facebook Audience Network's ad base: ads never fill here.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class Ad {
    AdListener listener;

    /** Answers the listener's onError later on the main looper: no ad is ever filled. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(Ad.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        // Always false here, while the library reports true once an ad has loaded.
        return false;
    }

    public void destroy() {
        listener = null;
    }
}
