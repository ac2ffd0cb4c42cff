// Stand-in for Google Mobile Ads' InterstitialAd under its shrunk name: it never fills.
package e.e.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class g_2 {
    /** Error code of a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public final Impl a = new Impl();

    public g_2(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        a.adUnitId = adUnitId;
    }

    /** Sets the listener. */
    public void a(b_2 listener) {
        a.listener = listener;
    }

    /** Loads an ad for the request. */
    public void a(d_2 request) {
        a.a(request.a);
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    public static class Impl {
        public String adUnitId;
        public b_2 listener;

        /** Answers the listener's failure later on the main looper. */
        public void a(d_2.Params request) {
            // Unlike the SDK, no ad is ever requested: each load reports no fill, so a() stays
            // false.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.a(ERROR_CODE_NO_FILL);
                    }
                }
            });
        }

        /** Shows the loaded ad: there is none. */
        public void c() {
        }
    }
}
