// Stand-in for the push service's entry point under its shrunk name: da.e(context).a(handler).a() initialises it.
package e.k;

import android.content.Context;

public class da {
    /** Told when the user opens a notification this service posted. */
    public interface OpenHandler {
        void opened(K notification);
    }

    static OpenHandler openHandler;

    public static a_2 e(Context context) {
        return new a_2();
    }

    /** The initialisation builder. */
    public static class a_2 {
        private OpenHandler handler;

        public a_2 a(OpenHandler handler) {
            this.handler = handler;
            return this;
        }

        public void a() {
            // Only stores the handler; the real init also registers the device.
            openHandler = handler;
        }
    }
}
