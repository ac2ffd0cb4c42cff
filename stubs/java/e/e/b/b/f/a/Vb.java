// Stand-in for Google Mobile Ads' unified native ad under its shrunk name (never filled here).
package e.e.b.b.f.a;

import e.e.b.b.a.b.j;

import java.util.ArrayList;
import java.util.List;

public abstract class Vb extends j {
    /** Images. */
    public final List<Ya> b = new ArrayList<>();
    /** Icon. */
    public Ya c;
}
