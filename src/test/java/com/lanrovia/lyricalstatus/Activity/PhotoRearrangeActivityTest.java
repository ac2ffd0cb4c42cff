/*
 * Tests the photo rearrange grid by writing six single-colour photos, putting their paths in
 * EditorState and opening PhotoRearrangeActivity with an intent that carries no extras. Drags are
 * simulated with a tap and then raw touch events on the DragRecyclerView, and the resulting order
 * is read back through PhotoRearrangeActivity.getItems. EditorState is static, so openSix clears
 * and refills imagePaths before each screen. The Done test reads the new order back from that same
 * list.
 */
package com.lanrovia.lyricalstatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.lanrovia.lyricalstatus.R;
import com.lanrovia.lyricalstatus.dragrecyclerview.DragRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.editor.support.EditorState;
import app.ui.drag.ItemState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoRearrangeActivityTest {
    /**
     * Set by openSix, which every test must call first.
     */
    PhotoRearrangeActivity screen;
    DragRecyclerView grid;
    /**
     * Absolute paths of the written photos, where index n is the n-th photo in picked order.
     */
    List<String> photos = new ArrayList<>();

    /** Six picked photos, named alike in two folders, then the rearrange screen as Next opens it. */
    void openSix() throws Exception {
        for (int n = 0; n < 6; n++) {
            // The first three and last three sit in different folders but repeat the names IMG_0
            // to IMG_2, so a cache keyed by file name alone would show the wrong photo. The colour
            // n × 0x2A2A2A gives grey level n × 0x2A in each channel, with full alpha; for
            // example, photo 3 is 0x7E.
            photos.add(TestPhotos.write((n < 3 ? "DCIM/Camera" : "Pictures/Trip") + "/IMG_" + n % 3 + ".jpg", 0xFF000000 | n * 0x2A2A2A));
        }
        // The video id 101 matches the folder of the edited photo that the edit test writes.
        EditorState.videoId = "101";
        EditorState.imagePaths.clear();
        EditorState.imagePaths.addAll(photos);
        screen = Robolectric.buildActivity(PhotoRearrangeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoRearrangeActivity.class)).setup().get();
        // Lets the grid lay out and load, and clears the tap guard before the first tap.
        TestPhotos.pause();
        grid = screen.findViewById(R.id.drv);
    }

    /** Taps a photo, which picks it up, then drags it by its centre onto the centre of another. */
    void drag(int from, int to) {
        View a = grid.getChildAt(from), b = grid.getChildAt(to);
        // The pick-up click must come before the touch events.
        a.performClick();
        float x = a.getLeft() + a.getWidth() / 2f, y = a.getTop() + a.getHeight() / 2f;
        // The offset between the two cells' top-left corners, so the centre plus this offset lands
        // on the target's centre.
        float dx = b.getLeft() - a.getLeft(), dy = b.getTop() - a.getTop();
        // Every event shares one timestamp; only the positions change.
        long time = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten small moves, with the looper drained after each, give the drag handling a gradual
        // path instead of a single jump.
        for (int step = 1; step <= 10; step++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x + dx * step / 10, y + dy * step / 10, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        TestPhotos.pause();
    }

    List<String> order() {
        List<String> labels = new ArrayList<>();
        // Reads the activity's item list, so the order reflects the model and not just the views
        // on screen.
        for (ItemState item : PhotoRearrangeActivity.getItems(screen)) {
            labels.add(item.imagePath);
        }
        return labels;
    }

    List<String> photos(int... indexes) {
        List<String> list = new ArrayList<>();
        for (int index : indexes) {
            list.add(photos.get(index));
        }
        return list;
    }

    /** The grey level that a cell shows, once its thumbnail has loaded. */
    int shownGrey(int cell) throws Exception {
        ImageView image = grid.getChildAt(cell).findViewById(R.id.imageView);
        TestPhotos.settle(() -> image.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The red channel of the centre pixel; the photos are grey, so red equals the grey level.
        return Color.red(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void photosOfOneNameInTwoFoldersEachShowTheirOwn() throws Exception {
        openSix();
        for (int n = 0; n < 6; n++) {
            // A tolerance of 4 absorbs JPEG rounding of the solid colour.
            assertEquals(n * 0x2A, shownGrey(n), 4);
        }
    }

    @Test
    public void dragReordersAndDoneSendsTheGridOrder() throws Exception {
        openSix();
        assertEquals(6, grid.getChildCount());
        drag(0, 2);
        // Dropping photo 0 on cell 2 moves photos 1 and 2 up one place and puts 0 third; it is a
        // move, not a swap of 0 and 2.
        assertEquals(photos(1, 2, 0, 3, 4, 5), order());

        screen.findViewById(R.id.frame_done).performClick();
        assertEquals(VideoFectoryActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Done writes the grid order back into EditorState.imagePaths, the list the next screen
        // reads.
        assertEquals(photos(1, 2, 0, 3, 4, 5), EditorState.imagePaths);
    }

    @Test
    public void editIconCropsEditsAndTheResultReplacesThatPhoto() throws Exception {
        openSix();
        grid.getChildAt(1).findViewById(R.id.imageEdit).performClick();
        ShadowActivity.IntentForResult cut = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Cut_Activity.class.getName(), cut.intent.getComponent().getClassName());
        assertEquals(photos.get(1), cut.intent.getStringExtra("path"));
        // Position 1 travels with each request, so its result can name the cell to replace.
        assertEquals(1, cut.intent.getIntExtra("position", -1));

        Cut_Activity cutter = Robolectric.buildActivity(Cut_Activity.class, cut.intent).setup().get();
        TestPhotos.pause();
        cutter.findViewById(R.id.frame_skip).performClick();
        // The cropper's own result code and intent are forwarded, so the rearrange screen receives
        // exactly what Skip produced and answers with the edit request.
        shadowOf(screen).receiveResult(cut.intent, shadowOf(cutter).getResultCode(), shadowOf(cutter).getResultIntent());
        ShadowActivity.IntentForResult edit = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(EditPhoto_Activity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(photos.get(1), edit.intent.getStringExtra("path"));
        assertEquals(1, edit.intent.getIntExtra("position", -1));

        // The editor answers with the PNG it saved and the position it was given.
        String edited = TestPhotos.write(".Lyrical2019/101/temp/edited.png", 0xFFFB8C00);
        // The result's position chooses the entry to replace: index 1 takes the edited path and
        // the other five stay.
        shadowOf(screen).receiveResult(edit.intent, Activity.RESULT_OK, new Intent().putExtra("path", edited).putExtra("position", 1));
        TestPhotos.pause();
        assertEquals(6, grid.getChildCount());
        List<String> expected = photos(0, 1, 2, 3, 4, 5);
        expected.set(1, edited);
        assertEquals(expected, order());
        // The new photo can be dragged like the others.
        drag(1, 0);
        assertEquals(edited, order().get(0));
    }

    @Test
    public void dragAlsoMovesSidewaysInTheTwoColumnGrid() throws Exception {
        // The grid's drag directions include left and right, which a vertical drag does not need.
        openSix();
        View first = grid.getChildAt(0);
        drag(0, 1);
        assertEquals(photos(1, 0, 2, 3, 4, 5), order());
        // The same view object now sits at index 1, so the cell itself moved rather than being
        // rebound to other data.
        assertSame(first, grid.getChildAt(1));
    }

    @Test
    public void gridSpacingKeepsEqualGaps() throws Exception {
        openSix();
        // Two columns with spacing 20: the gaps between photos equal the outer edges.
        View a = grid.getChildAt(0), b = grid.getChildAt(1), c = grid.getChildAt(2);
        assertEquals(20, a.getLeft());
        assertEquals(20, a.getTop());
        assertEquals(20, b.getLeft() - a.getRight());
        assertEquals(20, grid.getWidth() - b.getRight());
        // c is cell 2, the first cell of the second row, so its top is one gap below a's bottom.
        assertEquals(20, c.getTop() - a.getBottom());
        assertEquals(a.getTop(), b.getTop());
    }
}
