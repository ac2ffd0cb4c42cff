/*
 * Takes the cropped bitmap from the crop view, builds a request from it with JPEG set, and starts
 * writing it to the directory and file name given at construction, with a CropSaveCallback to
 * receive the result. An exception while starting the write and the failure callback both show the
 * same retry toast and leave the cutter open, so the user can tap crop again.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.isseiaoki.simplecropview.CropImageView;
import com.lanrovia.lyricalstatus.Activity.Cut_Activity;

import e.f.a.b.b_2;
import e.f.a.n;

import java.io.File;

public class CropBitmapCallback implements b_2 {
    /**
     * Link back to the click listener; the activity is reached through it here, and
     * CropSaveCallback goes through this object to reach it too.
     */
    public final CropImageClickListener parent;
    public final String directory;
    public final String fileName;

    public CropBitmapCallback(CropImageClickListener cropImageClickListener, String str, String str2) {
        this.parent = cropImageClickListener;
        this.directory = str;
        this.fileName = str2;
    }

    public void a(Bitmap bitmap) {
        try {
            CropImageView cropView = Cut_Activity.getCropImageView(this.parent.activity);
            n request = cropView.c(bitmap);
            request.c = Bitmap.CompressFormat.JPEG;
            // The parts are joined with a literal slash, e.g. "/x/tmp" and "imagecrop3.jpg" give
            // "/x/tmp/imagecrop3.jpg"; a directory that already ends in a slash gives a doubled
            // one.
            File outputFile = new File(this.directory + "/" + this.fileName);
            Uri outputUri = Uri.fromFile(outputFile);
            CropSaveCallback saveCallback = new CropSaveCallback(this);
            Bitmap.CompressFormat compressFormat = request.c;
            // The JPEG value set above is read back and forwarded only when non-null, and the
            // quality only when not negative, before the write starts.
            if (compressFormat != null) {
                request.a.a(compressFormat);
            }
            int quality = request.d;
            if (quality >= 0) {
                request.a.b(quality);
            }
            request.a.a(outputUri, request.b, saveCallback);
        } catch (Exception e) {
            Toast.makeText(this.parent.activity.context, "Please retry.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void a(Throwable th) {
        Toast.makeText(this.parent.activity.context, "Please retry.", Toast.LENGTH_SHORT).show();
    }
}
