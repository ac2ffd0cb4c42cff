// Stand-in for the crop view library's crop request under the shrunk name.
package e.f.a;

import android.net.Uri;

import com.isseiaoki.simplecropview.CropImageView;

public class k {
    public CropImageView a;
    public Uri b;
    /** Output width and height; 0 keeps the framed size. */
    public int c;
    public int d;
    /** Largest output width and height; 0 for no limit. */
    public int e;
    public int f;

    public k(CropImageView view, Uri uri) {
        this.a = view;
        this.b = uri;
    }
}
