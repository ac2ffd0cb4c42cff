/*
 * Toggles the tapped image in the shared EditorState.imagePaths, up to a cap of six paths. It then
 * calls a_5.a() on the gallery adapter and on the selected-photo adapter, after pointing the
 * latter at that list.
 */
package app.gallery;

import android.widget.Toast;

import com.lanrovia.lyricalstatus.gallery.Gallery_Activity;

import app.editor.support.EditorState;
import app.video.imagegen.IndexListener;

public class GallerySelectionListener implements IndexListener {
    public final FolderSelectListener selectListener;

    public GallerySelectionListener(FolderSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onIndexSelected(int i) {
        String path = selectListener.activity.folderImages.get(i);
        // A path already in the list is removed even when the list is full, so deselecting still
        // works at the cap; only adding a seventh path is refused, with a toast.
        if (EditorState.imagePaths.contains(path)) {
            EditorState.imagePaths.remove(path);
        } else if (EditorState.imagePaths.size() == 6) {
            Toast.makeText(selectListener.activity, "You can select maximum six images..", Toast.LENGTH_SHORT).show();
            return;
        } else {
            EditorState.imagePaths.add(path);
        }
        Gallery_Activity.galleryAdapter.a_5.a();
        // The selected adapter gets the same list object, so later edits to
        // EditorState.imagePaths, such as RemoveClickListener's, change what it holds.
        selectListener.activity.selectedAdapter.photos = EditorState.imagePaths;
        selectListener.activity.selectedAdapter.a_5.a();
        // With an empty list there is no last index, since size() - 1 would be -1.
        if (!EditorState.imagePaths.isEmpty()) {
            Gallery_Activity.getSelectedPhotoList(selectListener.activity).j(EditorState.imagePaths.size() - 1);
        }
    }
}
