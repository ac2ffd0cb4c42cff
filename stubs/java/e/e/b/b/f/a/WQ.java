// Stand-in for the app's own small helpers that the shrinker moved into the ads package as WQ.
package e.e.b.b.f.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.TypedValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class WQ {
    /**
     * Converts density-independent pixels to pixels.
     */
    public static int a(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Screen height in pixels.
     */
    public static int b(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Writes the bitmap to dir/name, as JPEG for a .jpg name and PNG otherwise, making the folder
     * when missing. A failure is logged, not thrown.
     */
    public static void a(Context context, Bitmap bitmap, String dir, String name) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String lower = name.toLowerCase();
        Bitmap.CompressFormat format = lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            Log.e("WQ", "Could not save " + dir + File.separator + name, e);
        }
    }
}
