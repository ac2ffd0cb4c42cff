// Stand-in for the photo filter library's filter: a named list of sub-filters applied in order.
package e.l.a.b;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public List<SubFilter> a = new ArrayList<>();
    public String b;

    public a_2() {
    }

    public a_2(String name) {
        this.b = name;
    }

    /** Applies the sub-filters to the bitmap's pixels (a mutable copy if it is immutable). */
    public Bitmap a(Bitmap bitmap) {
        if (!bitmap.isMutable()) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (SubFilter subFilter : a) {
            subFilter.a(pixels, width, height);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** Clamps a channel value to 0..255. */
    public static int clamp(float value) {
        return value < 0 ? 0 : value > 255 ? 255 : (int) (value + 0.5f);
    }
}
