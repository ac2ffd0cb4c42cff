// Stand-in for Google Mobile Ads' InterstitialAd under its readable name: the same type as g_2.
package e.e.b.b.a;

import android.content.Context;

public class InterstitialAd extends g_2 {
    public InterstitialAd(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        a(adUnitId);
    }

    public void setAdListener(b_2 listener) {
        a(listener);
    }

    /**
     * Always false here, unlike the SDK once loaded.
     */
    public boolean isLoaded() {
        return a();
    }
}
