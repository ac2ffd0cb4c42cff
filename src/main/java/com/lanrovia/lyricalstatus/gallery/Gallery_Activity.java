/*
 * Walks external storage when the screen opens to build the list of image folders, shows one
 * folder's photos as a three-column grid, and shows the picks in a horizontal strip backed by
 * EditorState.imagePaths. The static folders list and galleryAdapter are reset in onCreate, so
 * each visit starts from a fresh scan with no folder open. Folder taps go to FolderSelectListener,
 * and Back and Next go to their own listeners. These listeners reach the lists and the shared
 * lastTime through the static accessors.
 */
package com.lanrovia.lyricalstatus.gallery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanrovia.lyricalstatus.R;

import app.editor.support.EditorState;
import app.gallery.BackClickListener;
import app.gallery.Folder;
import app.gallery.FolderAdapter;
import app.gallery.FolderSelectListener;
import app.gallery.GalleryAdapter;
import app.gallery.NextClickListener;
import app.gallery.SelectedPhotoAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Photo picker: the image folders on the storage, one folder's photos as a grid, and the strip of
 * selected photos (EditorState.imagePaths). Started with the template id as "videoid".
 */
public class Gallery_Activity extends Activity {
    /**
     * Static, so onCreate replaces it before scanning; otherwise a second visit would add every
     * folder twice.
     */
    public static ArrayList<Folder> folders = new ArrayList<>();
    /**
     * The open folder's grid adapter; null until a folder opens.
     */
    public static GalleryAdapter galleryAdapter;
    public ArrayList<String> folderImages = new ArrayList<>();
    public Context context;
    public SelectedPhotoAdapter selectedAdapter;
    public RecyclerView folderList, photoList, selectedPhotoList;
    /**
     * Shared by Back and Next for their 500 ms debounce.
     */
    public long lastTime = 0;

    public static RecyclerView getFolderList(Gallery_Activity activity) {
        return activity.folderList;
    }

    public static RecyclerView getPhotoList(Gallery_Activity activity) {
        return activity.photoList;
    }

    public static RecyclerView getSelectedPhotoList(Gallery_Activity activity) {
        return activity.selectedPhotoList;
    }

    public static long getLastTime(Gallery_Activity activity) {
        return activity.lastTime;
    }

    public static void setLastTime(Gallery_Activity activity, long time) {
        activity.lastTime = time;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gallery);
        this.context = this;
        // The static adapter would otherwise still hold the last visit's folder.
        galleryAdapter = null;
        // Each template starts a new pick of six.
        EditorState.imagePaths.clear();
        folders = new ArrayList<>();
        // The whole tree is scanned before the lists are set up, so the folder adapter gets the
        // complete list.
        readFolders(Environment.getExternalStorageDirectory());

        folderList = findViewById(R.id.rv_folders);
        photoList = findViewById(R.id.rv_photos);
        selectedPhotoList = findViewById(R.id.rv_selected);

        folderList.a(new LinearLayoutManager(this));
        folderList.a(new FolderAdapter(context, folders, new FolderSelectListener(this)));
        photoList.a(new GridLayoutManager(this, 3));
        // The strip shows EditorState.imagePaths itself, which was cleared above, so it starts
        // empty.
        selectedAdapter = new SelectedPhotoAdapter(context, EditorState.imagePaths);
        selectedPhotoList.a(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedPhotoList.a(selectedAdapter);

        findViewById(R.id.frame_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.frame_next).setOnClickListener(new NextClickListener(this));
    }

    /**
     * Adds dir as a folder if it holds images, then its subfolders. Hidden files and folders are
     * left out, as a media scan leaves them out.
     */
    public void readFolders(File dir) {
        // null for a folder that cannot be read, which is then skipped along with all its
        // subfolders.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // Sorting by path gives a stable order: each folder comes before its subfolders, and
        // siblings come in name order, e.g. DCIM, then DCIM/Camera, then Pictures.
        Arrays.sort(files);
        Folder folder = new Folder();
        folder.name = dir.getName();
        folder.images = new ArrayList<>();
        ArrayList<File> subDirs = new ArrayList<>();
        for (File file : files) {
            // Lower-cased so that "IMG.JPG" matches. Hidden entries are skipped before the
            // directory check, so a hidden folder's subtree is never scanned.
            String name = file.getName().toLowerCase();
            if (name.startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                subDirs.add(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                folder.images.add(file.getAbsolutePath());
            }
        }
        // Folders with no images of their own are left out, but their subfolders are still
        // scanned.
        if (!folder.images.isEmpty()) {
            folders.add(folder);
        }
        for (File subDir : subDirs) {
            readFolders(subDir);
        }
    }

    /**
     * Back from a folder's photos returns to the folder list; back from the folder list leaves.
     */
    @Override
    public void onBackPressed() {
        // A visible photoList is how the screen tells that it is showing a folder's photos.
        if (photoList.getVisibility() == View.VISIBLE) {
            photoList.setVisibility(View.GONE);
            folderList.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }
}
