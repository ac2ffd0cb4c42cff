// Stand-in for Google Mobile Ads' VideoController under its shrunk name.
package e.e.b.b.a;

public class h_2 {
    public a_2 callbacks;

    /** Whether the ad has video content. */
    public boolean a() {
        // Always false; the SDK says true for video ads.
        return false;
    }

    public void a(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    /** Video lifecycle callbacks. */
    public abstract static class a_2 {
        /** The video ended. */
        public void a() {
        }
    }
}
