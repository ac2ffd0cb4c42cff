// Stand-in for the photo filter library's thumbnail item: the thumbnail and its filter (an empty
// filter by default, so the plain entry shows the photo unfiltered).
package e.l.a.c;

import android.graphics.Bitmap;

public class a_2 {
    public Bitmap a;
    public e.l.a.b.a_2 b = new e.l.a.b.a_2();
}
