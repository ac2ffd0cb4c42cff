// Stand-in for the photo filter library's tone curve sub-filter: a smooth curve (natural cubic
// spline) through each set of control points, applied through a 256-entry table per channel.
package e.l.a.b.a;

import e.l.a.b.SubFilter;

public class e_2 implements SubFilter {
    public e.l.a.a.a_2[] a;
    public e.l.a.a.a_2[] b;
    public e.l.a.a.a_2[] c;
    public e.l.a.a.a_2[] d;

    /** The rgb curve applies to all three channels first; a null curve leaves its channel. */
    public e_2(e.l.a.a.a_2[] rgb, e.l.a.a.a_2[] red, e.l.a.a.a_2[] green, e.l.a.a.a_2[] blue) {
        this.a = rgb;
        this.b = red;
        this.c = green;
        this.d = blue;
    }

    @Override
    public void a(int[] pixels, int width, int height) {
        int[] all = table(a);
        int[] red = table(b);
        int[] green = table(c);
        int[] blue = table(d);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = (p & 0xFF000000)
                    | red[all[(p >> 16) & 0xFF]] << 16
                    | green[all[(p >> 8) & 0xFF]] << 8
                    | blue[all[p & 0xFF]];
        }
    }

    /** The 256-entry table of the curve through the points (x rising); null gives identity. */
    public static int[] table(e.l.a.a.a_2[] points) {
        int[] table = new int[256];
        if (points == null || points.length == 0) {
            for (int v = 0; v < 256; v++) {
                table[v] = v;
            }
            return table;
        }
        int n = points.length;
        double[] x = new double[n];
        double[] y = new double[n];
        for (int i = 0; i < n; i++) {
            x[i] = points[i].a;
            y[i] = points[i].b;
        }
        // Second derivatives of the natural spline (zero at both ends), by the tridiagonal sweep.
        double[] y2 = new double[n];
        double[] u = new double[n];
        for (int i = 1; i < n - 1; i++) {
            double sig = (x[i] - x[i - 1]) / (x[i + 1] - x[i - 1]);
            double p = sig * y2[i - 1] + 2.0;
            y2[i] = (sig - 1.0) / p;
            u[i] = (y[i + 1] - y[i]) / (x[i + 1] - x[i]) - (y[i] - y[i - 1]) / (x[i] - x[i - 1]);
            u[i] = (6.0 * u[i] / (x[i + 1] - x[i - 1]) - sig * u[i - 1]) / p;
        }
        for (int k = n - 2; k >= 0; k--) {
            y2[k] = y2[k] * y2[k + 1] + u[k];
        }
        int k = 0;
        for (int v = 0; v < 256; v++) {
            double value;
            if (v <= x[0]) {
                value = y[0];
            } else if (v >= x[n - 1]) {
                value = y[n - 1];
            } else {
                while (v > x[k + 1]) {
                    k++;
                }
                double h = x[k + 1] - x[k];
                double t1 = (x[k + 1] - v) / h;
                double t2 = (v - x[k]) / h;
                value = t1 * y[k] + t2 * y[k + 1]
                        + ((t1 * t1 * t1 - t1) * y2[k] + (t2 * t2 * t2 - t2) * y2[k + 1]) * h * h / 6.0;
            }
            table[v] = e.l.a.b.a_2.clamp((float) value);
        }
        return table;
    }
}
