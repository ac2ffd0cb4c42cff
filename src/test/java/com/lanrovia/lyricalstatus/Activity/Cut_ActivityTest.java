/*
 * Drives Cut_Activity under Robolectric with native graphics. open writes a test photo and starts
 * the cropper. The aspect buttons or a corner drag then shape the frame, and done taps Done and
 * decodes only the saved JPEG's bounds. Each test checks the result intent's path and position and
 * the crop size in photo pixels.
 */
package com.lanrovia.lyricalstatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.isseiaoki.simplecropview.CropImageView;
import com.lanrovia.lyricalstatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.editor.support.AppStorage;
import app.editor.support.EditorState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Cut_ActivityTest {
    /**
     * Path of the photo written by the latest open call, compared in the skip case against the
     * returned path.
     */
    String photo;

    /** Opens the cropper on a 300x400 photo as the rearrange screen's edit icon does, and waits for the photo. */
    Cut_Activity open(int position) throws Exception {
        // Saved crops go to the temp folder for this id, which the first test reads back as
        // AppStorage.getTempDir("101").
        EditorState.videoId = "101";
        photo = TestPhotos.write("DCIM/Camera/IMG_0.jpg", 0xFF43A047);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Cut_Activity.class)
                .putExtra("path", photo).putExtra("position", position);
        Cut_Activity cutter = Robolectric.buildActivity(Cut_Activity.class, intent).setup().get();
        CropImageView view = Cut_Activity.getCropImageView(cutter);
        // The photo loads asynchronously, so the frame can only be dragged or saved once the view
        // holds its bitmap.
        TestPhotos.settle(() -> view.bitmap != null);
        TestPhotos.pause();
        return cutter;
    }

    /** Taps Done and waits until the crop is saved; returns the saved file's size and type. */
    BitmapFactory.Options done(Cut_Activity cutter) throws Exception {
        cutter.findViewById(R.id.frame_done).performClick();
        TestPhotos.settle(cutter::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cutter).getResultCode());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds and MIME type are decoded, not the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(shadowOf(cutter).getResultIntent().getStringExtra("path"), options);
        return options;
    }

    /** Drags the frame's bottom right corner by (dx, dy) photo pixels. */
    void dragCorner(Cut_Activity cutter, float dx, float dy) {
        CropImageView view = Cut_Activity.getCropImageView(cutter);
        // layoutImage gives screen pixels per photo pixel. The frame's corner is mapped into view
        // coordinates from imageRect's origin, and the drag is scaled the same way so dx and dy
        // stay in photo pixels.
        float scale = view.layoutImage();
        float x = view.imageRect.left + view.frame.right * scale, y = view.imageRect.top + view.frame.bottom * scale;
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x + dx * scale, y + dy * scale, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x + dx * scale, y + dy * scale, 0));
    }

    @Test
    public void nineSixteenCropIsSavedAndSkipReturnsThePhoto() throws Exception {
        Cut_Activity cutter = open(2);
        cutter.findViewById(R.id.btn_Portrait).performClick();
        BitmapFactory.Options crop = done(cutter);
        File saved = new File(AppStorage.getTempDir("101"), "imagecrop2.jpg");
        assertEquals(saved.getPath(), shadowOf(cutter).getResultIntent().getStringExtra("path"));
        assertEquals(2, shadowOf(cutter).getResultIntent().getIntExtra("position", -1));
        assertEquals("image/jpeg", crop.outMimeType);
        // In a 300x400 photo the largest 9:16 frame takes the full height, so it is 400 * 9 / 16 =
        // 225 wide.
        assertEquals(225, crop.outWidth);
        assertEquals(400, crop.outHeight);

        Cut_Activity skipped = open(3);
        skipped.findViewById(R.id.frame_skip).performClick();
        // Skip finishes at once with the original path, so no settle is needed.
        assertTrue(skipped.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(skipped).getResultCode());
        assertEquals(photo, shadowOf(skipped).getResultIntent().getStringExtra("path"));
        assertEquals(3, shadowOf(skipped).getResultIntent().getIntExtra("position", -1));
    }

    @Test
    public void freeFrameTakesAnyShapeNineSixteenKeepsItsShape() throws Exception {
        // The frame starts 225x400; its corner is dragged 100 left and 200 up.
        Cut_Activity free = open(4);
        free.findViewById(R.id.btn_free).performClick();
        dragCorner(free, -100, -200);
        BitmapFactory.Options crop = done(free);
        // The free frame ends at 225 - 100 = 125 wide and 400 - 200 = 200 high, within 2 pixels.
        assertEquals(125, crop.outWidth, 2);
        assertEquals(200, crop.outHeight, 2);

        Cut_Activity fixed = open(5);
        dragCorner(fixed, -100, -200);
        crop = done(fixed);
        assertEquals(125, crop.outWidth, 2);
        // Held at 9:16, the 125-wide frame is 125 * 16 / 9 = 222 high, so the 200-pixel vertical
        // drag does not set the height.
        assertEquals(222, crop.outHeight, 2);
    }
}
