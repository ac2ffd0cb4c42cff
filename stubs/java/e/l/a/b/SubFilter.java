// Stand-in for the photo filter library's sub-filter type: one step applied to ARGB pixels.
package e.l.a.b;

public interface SubFilter {

    /** Changes the ARGB pixels (width x height, row by row) in place. */
    void a(int[] pixels, int width, int height);
}
