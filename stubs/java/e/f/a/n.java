// Stand-in for the crop view library's save request under the shrunk name.
package e.f.a;

import android.graphics.Bitmap;

import com.isseiaoki.simplecropview.CropImageView;

public class n {
    public CropImageView a;
    public Bitmap b;
    /** Format to save in; null keeps the view's. */
    public Bitmap.CompressFormat c;
    /** Quality to save at; negative keeps the view's. */
    public int d = -1;

    public n(CropImageView view, Bitmap bitmap) {
        this.a = view;
        this.b = bitmap;
    }
}
