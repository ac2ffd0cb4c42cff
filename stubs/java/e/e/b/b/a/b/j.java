// Stand-in for Google Mobile Ads' UnifiedNativeAd under its shrunk name (never filled here).
package e.e.b.b.a.b;

import e.e.b.b.a.h_2;

public abstract class j {
    /** Advertiser. */
    public abstract String a();

    /** Body. */
    public abstract String b();

    /** Call to action. */
    public abstract String c();

    /** Headline. */
    public abstract String d();

    /** Price. */
    public abstract String e();

    /** Star rating. */
    public abstract Double f();

    /** Store. */
    public abstract String g();

    /** Video controller. */
    public abstract h_2 h();

    /** Told when a native ad has loaded. */
    public interface a_2 {
        void a(j nativeAd);
    }
}
