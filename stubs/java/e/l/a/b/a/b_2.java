// Stand-in for the photo filter library's colour overlay sub-filter: adds depth x (r, g, b).
package e.l.a.b.a;

import e.l.a.b.SubFilter;

public class b_2 implements SubFilter {
    public int a;
    public float b;
    public float c;
    public float d;

    public b_2(int depth, float red, float green, float blue) {
        this.a = depth;
        this.b = red;
        this.c = green;
        this.d = blue;
    }

    @Override
    public void a(int[] pixels, int width, int height) {
        float addRed = a * b;
        float addGreen = a * c;
        float addBlue = a * d;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = (p & 0xFF000000)
                    | e.l.a.b.a_2.clamp(((p >> 16) & 0xFF) + addRed) << 16
                    | e.l.a.b.a_2.clamp(((p >> 8) & 0xFF) + addGreen) << 8
                    | e.l.a.b.a_2.clamp((p & 0xFF) + addBlue);
        }
    }
}
