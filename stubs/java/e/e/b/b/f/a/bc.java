// Stand-in for Google Mobile Ads' wrapper of the native-ad-loaded listener under its shrunk name.
package e.e.b.b.f.a;

import e.e.b.b.a.b.j;

public class bc {
    public final j.a_2 a;

    public bc(j.a_2 listener) {
        this.a = listener;
    }
}
