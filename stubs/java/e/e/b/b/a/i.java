// Stand-in for Google Mobile Ads' VideoOptions under its shrunk name.
package e.e.b.b.a;

public class i {
    public static class a_2 {
        public i a() {
            return new i();
        }
    }
}
