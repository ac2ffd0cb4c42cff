// Stand-in for Google Mobile Ads' client factory under its shrunk name: VZ.a.c.a(...) starts a loader builder.
package e.e.b.b.f.a;

import android.content.Context;

public class VZ {
    public static final VZ a = new VZ();

    public final Loaders c = new Loaders();

    public static class Loaders {
        public daa a(Context context, String adUnitId, Te adapterCreator) {
            return new daa(context, adUnitId);
        }
    }
}
