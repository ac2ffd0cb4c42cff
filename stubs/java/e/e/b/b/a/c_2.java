// Stand-in for Google Mobile Ads' AdLoader under its shrunk name: it never fills.
package e.e.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e.e.b.b.f.a.daa;

public class c_2 {
    public final daa builder;

    public c_2(Context context, daa builder) {
        this.builder = builder;
    }

    /** Loads a native ad: the listener's failure answers later on the main looper. */
    public void a(d_2 request) {
        // Unlike the SDK, every load just reports no fill.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (builder.listener != null) {
                    builder.listener.a.a(g_2.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
