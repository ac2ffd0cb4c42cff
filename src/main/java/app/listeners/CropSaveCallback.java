/*
 * Last link of the crop chain. It gets the written file's URI after CropBitmapCallback starts the
 * write, and reaches the cutter activity through two parent links. That activity returns the
 * result and closes.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import e.f.a.b.d_2;

public class CropSaveCallback implements d_2 {
    public final CropBitmapCallback parent;

    public CropSaveCallback(CropBitmapCallback cropBitmapCallback) {
        this.parent = cropBitmapCallback;
    }

    /**
     * Returns the saved file's path and the incoming position as RESULT_OK, then closes the
     * cutter.
     */
    public void a(Uri uri) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("path", uri.getPath());
        // The default 0 applies when the cutter was started without a position extra.
        resultIntent.putExtra("position", this.parent.parent.activity.getIntent().getIntExtra("position", 0));
        this.parent.parent.activity.setResult(Activity.RESULT_OK, resultIntent);
        this.parent.parent.activity.finish();
    }

    @Override
    public void a(Throwable th) {
    }
}
