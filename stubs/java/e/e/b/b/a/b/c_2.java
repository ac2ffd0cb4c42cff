// Stand-in for Google Mobile Ads' NativeAdOptions under its shrunk name.
package e.e.b.b.a.b;

import e.e.b.b.a.i;

public class c_2 {
    public final i videoOptions;

    public c_2(a_2 builder) {
        this.videoOptions = builder.d;
    }

    public static class a_2 {
        public i d;

        public c_2 a() {
            return new c_2(this);
        }
    }
}
