// Stand-in for the photo filter library's curve point (x, y on the 0..255 scale).
package e.l.a.a;

public class a_2 {
    public float a;
    public float b;

    public a_2(float x, float y) {
        this.a = x;
        this.b = y;
    }
}
