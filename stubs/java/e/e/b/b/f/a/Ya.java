// Stand-in for Google Mobile Ads' native ad image under its shrunk name.
package e.e.b.b.f.a;

import android.graphics.drawable.Drawable;

public class Ya {
    public final Drawable b;

    public Ya(Drawable drawable) {
        this.b = drawable;
    }
}
