// Stand-in for the photo filter library's thumbnail list: holds the items and filters their
// thumbnails.
package e.l.a.c;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public static List<a_2> a = new ArrayList<>();

    public static void a() {
        a.clear();
    }

    /**
     * Gives each item its own thumbnail-sized copy of its bitmap with its filter applied, and
     * returns the items. The thumbnail side is the one the editor shows (115 of a 1080 px wide
     * design).
     */
    public static List<a_2> a(Context context) {
        int side = Math.max(1, context.getResources().getDisplayMetrics().widthPixels * 115 / 1080);
        List<a_2> items = new ArrayList<>(a);
        for (a_2 item : items) {
            Bitmap source = item.a;
            float scale = Math.min(1f, (float) side / Math.max(source.getWidth(), source.getHeight()));
            int width = Math.max(1, Math.round(source.getWidth() * scale));
            int height = Math.max(1, Math.round(source.getHeight() * scale));
            // The filter copies the bitmap if it is immutable (createScaledBitmap may return source).
            item.a = item.b.a(Bitmap.createScaledBitmap(source, width, height, true));
        }
        return items;
    }
}
