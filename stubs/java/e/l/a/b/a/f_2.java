// Stand-in for the photo filter library's vignette sub-filter: darkens towards the corners, up to
// alpha/255 at the corners.
package e.l.a.b.a;

import android.content.Context;

import e.l.a.b.SubFilter;

public class f_2 implements SubFilter {
    public int a;

    /**
     * The context is ignored in this stub; the library's vignette sub-filter uses it to load the
     * vignette image it draws over the photo.
     */
    public f_2(Context context, int alpha) {
        this.a = alpha;
    }

    @Override
    public void a(int[] pixels, int width, int height) {
        float cx = width / 2f;
        float cy = height / 2f;
        float maxSq = cx * cx + cy * cy;
        float strength = Math.min(255, Math.max(0, a)) / 255f;
        for (int y = 0; y < height; y++) {
            float dy = y + 0.5f - cy;
            for (int x = 0; x < width; x++) {
                float dx = x + 0.5f - cx;
                // Squared distance from the centre, 0 there and 1 at the corners.
                float keep = 1f - strength * Math.min(1f, (dx * dx + dy * dy) / maxSq);
                int i = y * width + x;
                int p = pixels[i];
                pixels[i] = (p & 0xFF000000)
                        | e.l.a.b.a_2.clamp(((p >> 16) & 0xFF) * keep) << 16
                        | e.l.a.b.a_2.clamp(((p >> 8) & 0xFF) * keep) << 8
                        | e.l.a.b.a_2.clamp((p & 0xFF) * keep);
            }
        }
    }
}
