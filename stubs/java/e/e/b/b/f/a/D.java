// Stand-in for Google Mobile Ads' initialiser under its shrunk name: keeps the app id.
package e.e.b.b.f.a;

import android.content.Context;

public class D {
    private static final D instance = new D();

    public String appId;

    public static D a() {
        return instance;
    }

    /** Initialises the ads service for the app id; the two options are unused. */
    public void a(Context context, String appId, Object settings, Object listener) {
        this.appId = appId;
    }
}
