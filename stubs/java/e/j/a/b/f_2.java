// Stand-in for Universal Image Loader's ImageLoaderConfiguration and its Builder (a_2) under the
// shrunk names; holds the real configuration built by the real jar.
package e.j.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import e.j.a.a.a.b.c_2;
import e.j.a.b.a.b_2;

public class f_2 {
    public final ImageLoaderConfiguration configuration;

    public f_2(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public static class a_2 extends ImageLoaderConfiguration.Builder {
        public a_2(Context context) {
            super(context);
        }

        public a_2 b(int priority) {
            threadPriority(priority);
            return this;
        }

        public a_2 b() {
            denyCacheImageMultipleSizesInMemory();
            return this;
        }

        public a_2 a(c_2 generator) {
            diskCacheFileNameGenerator(generator);
            return this;
        }

        public a_2 a(int bytes) {
            diskCacheSize(bytes);
            return this;
        }

        public a_2 a(b_2 order) {
            tasksProcessingOrder(QueueProcessingType.valueOf(order.name()));
            return this;
        }

        public a_2 c() {
            writeDebugLogs();
            return this;
        }

        public f_2 a() {
            return new f_2(build());
        }
    }
}
