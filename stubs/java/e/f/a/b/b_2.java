// Stand-in for the crop view library's crop callback under the shrunk name: a(Bitmap) gets the cropped image.
package e.f.a.b;

import android.graphics.Bitmap;

public interface b_2 {
    void a(Bitmap bitmap);

    void a(Throwable th);
}
