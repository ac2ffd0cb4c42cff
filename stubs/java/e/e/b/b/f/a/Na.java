// Stand-in for Google Mobile Ads' wrapper of native ad options under its shrunk name.
package e.e.b.b.f.a;

import e.e.b.b.a.b.c_2;

public class Na {
    public final c_2 a;

    public Na(c_2 options) {
        this.a = options;
    }
}
