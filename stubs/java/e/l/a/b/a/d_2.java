// Stand-in for the photo filter library's saturation sub-filter: moves each colour from its grey
// by the factor (1 keeps, below 1 fades, 0 or less gives grey, above 1 strengthens).
package e.l.a.b.a;

import e.l.a.b.SubFilter;

public class d_2 implements SubFilter {
    public float a;

    public d_2(float saturation) {
        this.a = saturation;
    }

    @Override
    public void a(int[] pixels, int width, int height) {
        float factor = Math.max(0f, a);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xFF;
            int g = (p >> 8) & 0xFF;
            int b = p & 0xFF;
            float grey = 0.299f * r + 0.587f * g + 0.114f * b;
            pixels[i] = (p & 0xFF000000)
                    | e.l.a.b.a_2.clamp(grey + (r - grey) * factor) << 16
                    | e.l.a.b.a_2.clamp(grey + (g - grey) * factor) << 8
                    | e.l.a.b.a_2.clamp(grey + (b - grey) * factor);
        }
    }
}
