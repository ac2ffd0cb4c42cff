// Stand-in for the photo filter library's brightness sub-filter: adds the value to R, G and B.
package e.l.a.b.a;

import e.l.a.b.SubFilter;

public class a_2 implements SubFilter {
    public int a;

    public a_2(int brightness) {
        this.a = brightness;
    }

    @Override
    public void a(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = (p & 0xFF000000)
                    | e.l.a.b.a_2.clamp(((p >> 16) & 0xFF) + a) << 16
                    | e.l.a.b.a_2.clamp(((p >> 8) & 0xFF) + a) << 8
                    | e.l.a.b.a_2.clamp((p & 0xFF) + a);
        }
    }
}
