/*
 * Builds a fake external storage and opens Gallery_Activity for video 101 the way the download
 * screen does, then taps through its folder list, photo grid and selected strip. The tests check
 * which folders are listed and their counts, and that at most six photos can be picked and exactly
 * six are needed to go on. They also check how double taps on Next and Back behave, and which rows
 * the strip reports as removed. The selection is read from the static EditorState.imagePaths, in
 * tap order. openPicker must run first in each test, since it fills the fields the helpers use.
 */
package com.lanrovia.lyricalstatus.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrovia.lyricalstatus.Activity.PhotoRearrangeActivity;
import com.lanrovia.lyricalstatus.Activity.TestPhotos;
import com.lanrovia.lyricalstatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.editor.support.EditorState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Gallery_ActivityTest {
    /**
     * Null until openPicker assigns them.
     */
    Gallery_Activity gallery;
    RecyclerView folders, photos, strip;
    /**
     * The camera photo paths in grid order, IMG_0 to IMG_7, used to compare against the selection.
     */
    List<String> camera = new ArrayList<>();

    /** Puts photos on the storage and opens the picker as the download screen does. */
    void openPicker() throws Exception {
        for (int n = 0; n < 8; n++) {
            // The colour keeps alpha 0xFF and gives each photo its own RGB: n = 7 gives 7 ×
            // 0x1F2F3F = 0xDA4AB9, still within 24 bits, so the colour is 0xFFDA4AB9.
            camera.add(TestPhotos.write("DCIM/Camera/IMG_" + n + ".jpg", 0xFF000000 | n * 0x1F2F3F));
        }
        // A file that is not an image; the Camera count of 8 asserted below shows it is not
        // counted.
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/notes.txt").createNewFile();
        for (int n = 0; n < 3; n++) {
            TestPhotos.write("Pictures/Holiday/p" + n + ".png", 0xFF1E88E5);
        }
        // A hidden folder here and an empty one below; only two folders are expected in the list,
        // so neither may appear.
        TestPhotos.write(".thumbnails/t.jpg", 0xFF000000);
        new File(Environment.getExternalStorageDirectory(), "Empty").mkdirs();
        EditorState.videoId = "101";
        // The id goes both into EditorState and into the intent extra, as the download screen
        // supplies it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gallery_Activity.class).putExtra("videoid", "101");
        gallery = Robolectric.buildActivity(Gallery_Activity.class, intent).setup().get();
        folders = gallery.findViewById(R.id.rv_folders);
        photos = gallery.findViewById(R.id.rv_photos);
        strip = gallery.findViewById(R.id.rv_selected);
        TestPhotos.pause();
    }

    /**
     * The index is a child of the grid, so the rows must already be laid out; idling runs what the
     * click posted before any state is read.
     */
    void tap(int photo) {
        photos.getChildAt(photo).findViewById(R.id.iv_category_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The tick overlay is visible only on selected photos.
     */
    boolean marked(int photo) {
        return photos.getChildAt(photo).findViewById(R.id.iv_selected).getVisibility() == View.VISIBLE;
    }

    String text(RecyclerView list, int child, int id) {
        return ((TextView) list.getChildAt(child).findViewById(id)).getText().toString();
    }

    @Test
    public void pickSixPhotosOfAFolderAndGoOn() throws Exception {
        openPicker();
        assertEquals(2, folders.getChildCount());
        assertEquals("Camera", text(folders, 0, R.id.tv_folder));
        assertEquals("8", text(folders, 0, R.id.tv_folder2));
        assertEquals("Holiday", text(folders, 1, R.id.tv_folder));
        assertEquals("3", text(folders, 1, R.id.tv_folder2));
        ImageView cover = folders.getChildAt(0).findViewById(R.id.iv_category_icon);
        TestPhotos.settle(() -> cover.getDrawable() != null);
        assertTrue(cover.getDrawable() != null);

        // Clicking a folder swaps the folder list for that folder's grid.
        folders.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, folders.getVisibility());
        assertEquals(View.VISIBLE, photos.getVisibility());
        assertEquals(8, photos.getChildCount());
        // The photos are tapped in reverse, so the expected paths run from IMG_5 to IMG_0, which
        // shows that selection order is kept, not grid order.
        for (int n = 5; n >= 0; n--) {
            tap(n);
        }
        assertEquals(6, strip.getChildCount());
        assertTrue(marked(0) && marked(5) && !marked(6));

        gallery.findViewById(R.id.frame_next).performClick();
        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PhotoRearrangeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(List.of(camera.get(5), camera.get(4), camera.get(3), camera.get(2), camera.get(1), camera.get(0)),
                EditorState.imagePaths);
    }

    @Test
    public void sixAtMostStripRemovesNextNeedsSixBackReturnsToFolders() throws Exception {
        openPicker();
        folders.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The seventh tap is refused with a toast, and the selection stays at the first six.
        for (int n = 0; n < 7; n++) {
            tap(n);
        }
        assertEquals("You can select maximum six images..", ShadowToast.getTextOfLatestToast());
        assertEquals(camera.subList(0, 6), EditorState.imagePaths);
        assertFalse(marked(6));

        // A selected photo tapped again leaves the selection, even at six.
        tap(0);
        // That leaves IMG_1 to IMG_5 selected, so the strip's first row now holds IMG_1.
        assertFalse(marked(0));
        // The strip's remove button takes its photo out of the selection and the grid.
        strip.getChildAt(0).findViewById(R.id.iv_remove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Removing IMG_1 leaves IMG_2 to IMG_5: four rows in the strip, and grid photo 1 no longer
        // ticked.
        assertEquals(camera.subList(2, 6), EditorState.imagePaths);
        assertEquals(4, strip.getChildCount());
        assertFalse(marked(1));

        TestPhotos.pause();
        gallery.findViewById(R.id.frame_next).performClick();
        // With four selected, Next is refused with a toast and starts nothing.
        assertEquals("Please select six images..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(gallery).getNextStartedActivity());

        // Photos 6 and 7 bring the selection back to six.
        tap(6);
        tap(7);
        TestPhotos.pause();
        // A double tap on Next opens the rearrange screen once.
        gallery.findViewById(R.id.frame_next).performClick();
        // A second click right after the first; the null below shows that only one start was
        // recorded.
        gallery.findViewById(R.id.frame_next).performClick();
        assertEquals(PhotoRearrangeActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(gallery).getNextStartedActivity());

        // A double tap on Back in the grid goes back to the folders, and does not leave.
        TestPhotos.pause();
        gallery.findViewById(R.id.frame_back).performClick();
        // Both Back clicks come before time moves on. The first closes the grid, and the second
        // must not finish the screen.
        gallery.findViewById(R.id.frame_back).performClick();
        assertEquals(View.VISIBLE, folders.getVisibility());
        assertEquals(View.GONE, photos.getVisibility());
        assertFalse(gallery.isFinishing());
        TestPhotos.pause();
        // From the folder list, Back finishes the activity.
        gallery.findViewById(R.id.frame_back).performClick();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void stripTellsTheListTheCurrentRowOfEachRemovedPhoto() throws Exception {
        openPicker();
        folders.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int n = 0; n < 4; n++) {
            tap(n);
        }
        // The observer registered below records the positionStart of every removal the strip
        // reports.
        List<Integer> removed = new ArrayList<>();
        strip.m().a_5.registerObserver(new RecyclerView.p() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed.add(positionStart);
            }
        });
        // Taken before any removal, so this view is bound to row 2, IMG_2. Once row 0 goes, IMG_2
        // sits at row 1, so the expected report is 1, its current row, not the 2 it was bound at.
        View third = strip.getChildAt(2).findViewById(R.id.iv_remove);
        strip.getChildAt(0).findViewById(R.id.iv_remove).performClick();
        // A list keeps its other rows as they were bound: the second tap comes before a new layout.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        third.performClick();
        assertEquals(List.of(0, 1), removed);
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, IMG_0 and IMG_2 are gone, leaving IMG_1 and IMG_3.
        assertEquals(List.of(camera.get(1), camera.get(3)), EditorState.imagePaths);
    }
}
