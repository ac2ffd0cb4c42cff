// Stand-in for Google Mobile Ads' AdRequest under its shrunk name: carries the test device ids.
package e.e.b.b.a;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public final Params a;

    public d_2(a_2 builder) {
        this.a = new Params(builder.a.testDevices);
    }

    /** The request's contents, filled by the builder. */
    public static class Params {
        public final List<String> testDevices;

        public Params(List<String> testDevices) {
            this.testDevices = new ArrayList<>(testDevices);
        }

        /** Adds a test device id. */
        public void a(String deviceId) {
            testDevices.add(deviceId);
        }
    }

    /** The request builder. */
    public static class a_2 {
        public final Params a = new Params(new ArrayList<String>());

        public d_2 a() {
            return new d_2(this);
        }
    }
}
