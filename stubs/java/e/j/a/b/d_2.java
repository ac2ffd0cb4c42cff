// Stand-in for Universal Image Loader's ImageLoader under the shrunk name; extends the real one.
package e.j.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;

public class d_2 extends ImageLoader {
    public static volatile d_2 instance;

    public static d_2 a() {
        if (instance == null) {
            synchronized (d_2.class) {
                if (instance == null) {
                    instance = new d_2();
                }
            }
        }
        return instance;
    }

    public void a(f_2 configuration) {
        init(configuration.configuration);
    }
}
