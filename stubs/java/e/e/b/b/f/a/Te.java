// Stand-in for Google Mobile Ads' mediation adapter creator under its shrunk name (nothing to mediate).
package e.e.b.b.f.a;

public class Te {
}
