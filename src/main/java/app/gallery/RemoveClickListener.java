/*
 * Removes a picked image when its remove icon is tapped. It drops the path from both
 * EditorState.imagePaths and the adapter's photos list and reports the one removed row to the
 * adapter. When a static gallery adapter exists, it also calls a_5.a() on it. The adapter's own
 * lastClickTime throttles taps to one per 500 ms.
 */
package app.gallery;

import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.gallery.Gallery_Activity;

import app.editor.support.EditorState;

public class RemoveClickListener implements View.OnClickListener {
    public final SelectedPhotoAdapter adapter;
    public final String path;
    public final int position;

    public RemoveClickListener(SelectedPhotoAdapter adapter, String path, int position) {
        this.adapter = adapter;
        this.path = path;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - adapter.lastClickTime < 500L) {
            return;
        }
        adapter.lastClickTime = SystemClock.elapsedRealtime();
        // The row is the path's current index: rows after an earlier removal have moved up since
        // they were bound.
        int row = adapter.photos.indexOf(path);
        // GallerySelectionListener points photos at EditorState.imagePaths, so these two can be
        // the same list; the second remove then finds nothing and leaves the list unchanged.
        EditorState.imagePaths.remove(path);
        adapter.photos.remove(path);
        adapter.a_5.b(row, 1);

        // The null check lets a removal go ahead when no gallery adapter has been set.
        if (Gallery_Activity.galleryAdapter != null)
            Gallery_Activity.galleryAdapter.a_5.a();
    }
}
