// Stand-in for the photo filter library's contrast sub-filter: scales R, G, B around mid-grey.
package e.l.a.b.a;

import e.l.a.b.SubFilter;

public class c_2 implements SubFilter {
    public float a;

    public c_2(float contrast) {
        this.a = contrast;
    }

    @Override
    public void a(int[] pixels, int width, int height) {
        int[] table = new int[256];
        for (int v = 0; v < 256; v++) {
            table[v] = e.l.a.b.a_2.clamp((v - 128) * a + 128);
        }
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = (p & 0xFF000000) | table[(p >> 16) & 0xFF] << 16 | table[(p >> 8) & 0xFF] << 8 | table[p & 0xFF];
        }
    }
}
