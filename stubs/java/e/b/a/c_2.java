// Stand-in for the image loader's entry point under the shrunk name: c_2.c(Context) gives the
// request manager, whose a(String), a(Bitmap) and b() start a request (k).
package e.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class c_2 {
    /** Threads that decode files and download URLs; they do not keep the process alive. */
    public static final ExecutorService loaders = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "image-loader");
            thread.setDaemon(true);
            return thread;
        }
    });
    /** The latest request of each view (main thread only), so an older result never lands late. */
    public static final Map<ImageView, k> requests = new WeakHashMap<>();

    public final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    public static c_2 c(Context context) {
        return new c_2(context.getApplicationContext());
    }

    /**
     * Loads a file path or an http(s) URL.
     */
    public k a(String model) {
        k request = b();
        request.F = model;
        request.L = true;
        return request;
    }

    public k a(Bitmap model) {
        k request = b();
        request.F = model;
        request.L = true;
        return request;
    }

    /**
     * A request with no model yet; set F (and L) before a(ImageView).
     */
    public k b() {
        return new k(context);
    }
}
