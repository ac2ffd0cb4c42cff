// Stand-in for the image loader's request builder under the shrunk name: a(ImageView) loads the
// model (F: an image, or a local video's first frame) off the main thread and sets the image and
// tells the listeners (G) on the main thread.
package e.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import e.b.a.c.a_2;
import e.b.a.c.b.A;
import e.b.a.g.e_2;

public class k {
    /** The model: a file path or URL String, a File or a Bitmap. */
    public Object F;
    /** Listeners told of the result; null when there are none. */
    public List<e_2<Drawable>> G;
    /** Whether a model has been set. */
    public boolean L;

    public final Context context;

    public k(Context context) {
        this.context = context;
    }

    public k a(e_2<Drawable> listener) {
        if (G == null) {
            G = new ArrayList<>();
        }
        G.add(listener);
        return this;
    }

    /**
     * Loads the model into the view. Files and URLs are decoded in the background, sampled down
     * to about the view's size (the screen width before layout).
     */
    public void a(final ImageView view) {
        c_2.requests.put(view, this);
        final Handler main = new Handler(Looper.getMainLooper());
        int size = Math.max(view.getWidth(), view.getHeight());
        final int targetSize = size > 0 ? size : context.getResources().getDisplayMetrics().widthPixels;
        c_2.loaders.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception error = null;
                try {
                    bitmap = load(targetSize);
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap result = bitmap;
                final Exception failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(view, result, failure);
                    }
                });
            }
        });
    }

    public a_2 source() {
        if (F instanceof Bitmap) {
            return a_2.MEMORY_CACHE;
        }
        return F instanceof String && isUrl((String) F) ? a_2.REMOTE : a_2.LOCAL;
    }

    public static boolean isUrl(String model) {
        return model.startsWith("http://") || model.startsWith("https://");
    }

    /**
     * Nothing is cached here, so each request reads and decodes its model again, unlike the
     * library, which keeps memory and disk caches.
     */
    public Bitmap load(int targetSize) throws IOException {
        if (!L || F == null) {
            throw new IOException("No model to load");
        }
        if (F instanceof Bitmap) {
            return (Bitmap) F;
        }
        byte[] data;
        String name = F.toString();
        File file = null;
        if (F instanceof String && isUrl(name)) {
            try (InputStream in = new URL(name).openStream()) {
                data = in.readAllBytes();
            }
        } else {
            file = F instanceof File ? (File) F : new File(name.startsWith("file://") ? name.substring(7) : name);
            try (InputStream in = new FileInputStream(file)) {
                data = in.readAllBytes();
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sample = 1;
        while (Math.min(options.outWidth, options.outHeight) / (sample * 2) >= targetSize) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null && file != null) {
            // A local video shows its first frame.
            try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
                retriever.setDataSource(file.getAbsolutePath());
                bitmap = retriever.getFrameAtTime(0);
            } catch (RuntimeException e) {
                // Not a video either: reported below.
            }
        }
        if (bitmap == null) {
            throw new IOException("Not an image: " + name);
        }
        return bitmap;
    }

    public void deliver(ImageView view, Bitmap bitmap, Exception error) {
        if (c_2.requests.get(view) != this) {
            return;
        }
        c_2.requests.remove(view);
        boolean handled = false;
        if (bitmap != null) {
            Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            if (G != null) {
                for (e_2<Drawable> listener : G) {
                    handled |= listener.a(drawable, F, null, source(), true);
                }
            }
            if (!handled) {
                view.setImageDrawable(drawable);
            }
        } else {
            Log.w("ImageLoader", "Could not load " + F, error);
            if (G != null) {
                A failure = new A("Could not load " + F, error);
                for (e_2<Drawable> listener : G) {
                    listener.a(failure, F, null, true);
                }
            }
        }
    }
}
