// Stand-in for Google Mobile Ads' wrapper of an ad listener under its shrunk name.
package e.e.b.b.f.a;

import e.e.b.b.a.b_2;

public class AZ {
    public final b_2 a;

    public AZ(b_2 listener) {
        this.a = listener;
    }
}
