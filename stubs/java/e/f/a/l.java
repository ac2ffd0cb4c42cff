// Stand-in for the crop view library's load request under the shrunk name.
package e.f.a;

import android.graphics.RectF;
import android.net.Uri;

import com.isseiaoki.simplecropview.CropImageView;

public class l {
    /** Initial frame size as a fraction of the largest frame that fits. */
    public float a = 1.0f;
    /** Initial frame in image pixels, or null for a centred frame. */
    public RectF b;
    /** Whether to show the image at full size rather than sampled down to the view. */
    public boolean c;
    public CropImageView d;
    public Uri e;

    public l(CropImageView view, Uri uri) {
        this.d = view;
        this.e = uri;
    }
}
