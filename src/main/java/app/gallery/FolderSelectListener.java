/*
 * Opens the chosen folder by hiding the folder list, showing the photo list and building a
 * GalleryAdapter over that folder's image paths. The activity keeps those paths in folderImages,
 * which GallerySelectionListener later indexes to find the tapped image. The adapter is stored in
 * the static Gallery_Activity.galleryAdapter so that other listeners can reach it.
 */
package app.gallery;

import android.view.View;

import com.lanrovia.lyricalstatus.gallery.Gallery_Activity;

import app.video.imagegen.IndexListener;

public class FolderSelectListener implements IndexListener {
    public final Gallery_Activity activity;

    public FolderSelectListener(Gallery_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(int i) {
        Gallery_Activity.getPhotoList(activity).setVisibility(View.VISIBLE);
        Gallery_Activity.getFolderList(activity).setVisibility(View.GONE);

        activity.folderImages = Gallery_Activity.folders.get(i).images;
        Gallery_Activity.galleryAdapter = new GalleryAdapter(activity.context, activity.folderImages, new GallerySelectionListener(this));
        Gallery_Activity.getPhotoList(activity).a(Gallery_Activity.galleryAdapter);
    }
}
