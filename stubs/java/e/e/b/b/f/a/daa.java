// Stand-in for Google Mobile Ads' AdLoader builder under its shrunk name.
package e.e.b.b.f.a;

import android.content.Context;
import android.os.RemoteException;

public class daa {
    public final String adUnitId;
    public bc nativeAdListener;
    public Na options;
    public AZ listener;

    public daa(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(bc nativeAdListener) throws RemoteException {
        this.nativeAdListener = nativeAdListener;
    }

    public void a(Na options) throws RemoteException {
        this.options = options;
    }

    public void b(AZ listener) throws RemoteException {
        this.listener = listener;
    }

    /** Builds the loader the AdLoader wraps: this builder with its settings. */
    public daa ca() throws RemoteException {
        return this;
    }
}
