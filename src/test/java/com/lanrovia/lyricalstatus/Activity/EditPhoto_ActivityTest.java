/*
 * Exercises EditPhoto_Activity end to end under Robolectric with native graphics. start writes a
 * plain 400x600 JPEG and opens the editor, while waitFor and idle advance the main looper as the
 * loader threads run. tap, touch and swipe drive the controls and the sticker panel. The first
 * test applies a filter, stickers, brush strokes and spray stamps with undo and redo, then checks
 * chosen pixels of the returned PNG. The second calls each entry of the loader's filter list
 * directly on a gradient.
 */
package com.lanrovia.lyricalstatus.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lanrovia.lyricalstatus.R;
import com.lanrovia.lyricalstatus.holocolorpicker.ColorPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.editor.sticker.model.StickerBase;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPhoto_ActivityTest {
    /**
     * Fill colour of the source photo; the tests read colours back from the shown image rather
     * than comparing with this value.
     */
    static final int PHOTO = Color.rgb(120, 160, 200);
    /**
     * The activity under test, set by start and read by every helper below.
     */
    EditPhoto_Activity a;

    // Starts the editor as the rearrange screen's edit icon does, on a plain photo, and lets its
    // loaders and layout finish.
    void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "photo.jpg");
        Bitmap src = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        src.eraseColor(PHOTO);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            src.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        Intent edit = new Intent(app, EditPhoto_Activity.class);
        edit.putExtra("path", photo.getPath());
        edit.putExtra("position", 3);
        a = Robolectric.buildActivity(EditPhoto_Activity.class, edit).setup().get();
        // The panel takes the shown photo's size.
        waitFor(() -> a.filterItems.size() == 17 && a.backgroundImage.getWidth() > 0
                && a.stickerView.getWidth() == a.backgroundImage.getWidth());
        idle(500);
    }

    // Runs the main looper while the loaders' threads work, until done or 30 s have passed.
    void waitFor(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(100);
        }
    }

    void idle(int ms) throws Exception {
        // Runs ms / 100 steps of 100 ms of looper time, each after a short real sleep. Values
        // under 100 do nothing and remainders are dropped, so idle(150) runs one step.
        for (int i = 0; i < ms / 100; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    // Each control ignores taps within 500 ms of the last one, as a user's pace would.
    void tap(View v) throws Exception {
        // The 600 ms idle before the click clears the 500 ms guard left by the previous tap, and
        // the 300 ms after it lets the click's posted work run.
        idle(600);
        assertTrue(v.performClick());
        idle(300);
    }

    void touch(View v, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    void swipe(View v, float x0, float y0, float x1, float y1) {
        touch(v, MotionEvent.ACTION_DOWN, x0, y0);
        // The midpoint move gives the view an intermediate position, so the drag is not a single
        // jump.
        touch(v, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
        touch(v, MotionEvent.ACTION_MOVE, x1, y1);
        touch(v, MotionEvent.ACTION_UP, x1, y1);
    }

    float[] corners(StickerBase s) {
        float[] local = new float[8], screen = new float[8];
        // The eight values are x, y pairs for the sticker's four corners, mapped through its
        // matrix into panel coordinates. Pairs 0 and 3 (indices 0/1 and 6/7) are diagonally
        // opposite, which is why their average is the centre.
        s.fillCornerPoints(local);
        s.matrix.mapPoints(screen, local);
        return screen;
    }

    int shown() {
        // Reads the centre pixel of the bitmap backgroundImage currently shows, so a filter's
        // effect can be detected.
        Bitmap b = ((BitmapDrawable) a.backgroundImage.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void editsThePhotoAndReturnsThePanelAsPng() throws Exception {
        start();
        View panel = a.stickerView;

        tap(a.filtersIcon);
        assertEquals(17, a.filtersList.getChildCount());
        int plain = shown();
        // The filter is applied asynchronously, so the test waits until the centre pixel differs
        // from the unfiltered one.
        tap(a.filtersList.getChildAt(2).findViewById(R.id.thumbnail));
        waitFor(() -> shown() != plain);
        int filtered = shown();

        // A sticker is added, dragged, zoomed and flipped with its corner icons, then deleted.
        tap(a.stickerIcon);
        tap(a.stickersList.getChildAt(0));
        StickerBase sticker = a.stickerView.getCurrentSticker();
        float[] k = corners(sticker);
        // Swipes from the sticker's centre by (20, 30). The corner moving by the same amount shows
        // a plain drag.
        swipe(panel, (k[0] + k[6]) / 2, (k[1] + k[7]) / 2, (k[0] + k[6]) / 2 + 20, (k[1] + k[7]) / 2 + 30);
        float[] moved = corners(sticker);
        assertEquals(k[0] + 20, moved[0], 0.5f);
        assertEquals(k[1] + 30, moved[1], 0.5f);
        // Dragging the corner at indices 6/7 outward by (20, 20) works as a zoom handle, so the
        // width must grow by more than the 20 moved.
        swipe(panel, moved[6], moved[7], moved[6] + 20, moved[7] + 20);
        float[] zoomed = corners(sticker);
        assertTrue(zoomed[2] - zoomed[0] > moved[2] - moved[0] + 20);
        // A tap on the corner at indices 2/3 flips the sticker horizontally.
        touch(panel, MotionEvent.ACTION_DOWN, zoomed[2], zoomed[3]);
        touch(panel, MotionEvent.ACTION_UP, zoomed[2], zoomed[3]);
        assertTrue(sticker.horizontalFlip);
        float[] flipped = corners(sticker);
        // A tap on the corner at indices 0/1 deletes it, leaving no current sticker.
        touch(panel, MotionEvent.ACTION_DOWN, flipped[0], flipped[1]);
        touch(panel, MotionEvent.ACTION_UP, flipped[0], flipped[1]);
        assertNull(a.stickerView.getCurrentSticker());
        // A second sticker is added and kept. The PNG's centre pixel is checked against it at the
        // end.
        tap(a.stickersList.getChildAt(1));
        // From the stickers panel, one tap opens the filters.
        tap(a.filtersIcon);
        assertEquals(View.VISIBLE, a.filtersLayout.getVisibility());

        // Brush: pick a colour on the wheel, set the size, draw two strokes, undo both, redo one.
        tap(a.brushIcon);
        tap(a.colorIcon);
        ColorPicker picker = ShadowDialog.getLatestDialog().findViewById(R.id.picker);
        // Touches near the bottom centre of the wheel so the picked colour differs from the
        // default.
        touch(picker, MotionEvent.ACTION_DOWN, picker.getWidth() / 2f, picker.getHeight() - 5);
        touch(picker, MotionEvent.ACTION_UP, picker.getWidth() / 2f, picker.getHeight() - 5);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_done));
        int picked = picker.getColor();
        assertNotEquals(EditPhoto_Activity.defaultColor, picked);
        a.sizeSeekBar.setProgress(20);
        // Two strokes are drawn, at y 10 and y 40. After undo, undo and redo, only the first
        // remains, which the PNG checks at (80, 10) and (80, 40).
        swipe(panel, 10, 10, 150, 10);
        swipe(panel, 10, 40, 150, 40);
        tap(a.undoIcon);
        tap(a.undoIcon);
        tap(a.redoIcon);
        tap(a.brushBackIcon);

        // Spray: choose the second image, stamp twice, undo both, redo one.
        tap(a.sprayIcon);
        tap(a.sprayList.getChildAt(1));
        // Each stamp holds the touch for 100 ms of looper time. After two undos and one redo, only
        // the stamp at x 60 remains.
        for (int x : new int[]{60, 160}) {
            touch(panel, MotionEvent.ACTION_DOWN, x, 290);
            idle(100);
            touch(panel, MotionEvent.ACTION_UP, x, 290);
        }
        tap(a.sprayUndoIcon);
        tap(a.sprayUndoIcon);
        tap(a.sprayRedoIcon);

        tap(a.doneFrame);
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(3, result.getIntExtra("position", -1));
        String path = result.getStringExtra("path");
        assertTrue(path.endsWith(".png"));
        Bitmap png = BitmapFactory.decodeFile(path);
        // The PNG is sized to the backgroundImage view, not to the 400x600 source file.
        assertEquals(a.backgroundImage.getWidth(), png.getWidth());
        assertEquals(a.backgroundImage.getHeight(), png.getHeight());
        // (190, 60) lies past the strokes' end at x 150, so it keeps the filtered photo colour.
        assertEquals(filtered, png.getPixel(190, 60));
        assertEquals(picked, png.getPixel(80, 10));
        assertEquals(filtered, png.getPixel(80, 40));
        assertEquals(0xff4caf50, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
        assertEquals(0xff00bcd4, png.getPixel(60, 295));
        assertNotEquals(0xff00bcd4, png.getPixel(160, 295));
        int[] pixels = new int[png.getWidth() * png.getHeight()];
        png.getPixels(pixels, 0, png.getWidth(), 0, 0, png.getWidth(), png.getHeight());
        for (int p : pixels) {
            assertNotEquals(0xffffc107, p);
        }
    }

    // The filter list the loader builds: the plain entry leaves every pixel, each of the 16
    // filters changes them.
    @Test
    public void loaderFiltersChangePixelsAndThePlainEntryDoesNot() throws Exception {
        start();
        assertEquals(17, a.filterItems.size());
        // A 32x32 gradient in which neighbouring pixels differ, so any filter that changes colours
        // alters something visible.
        Bitmap photo = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 32; y++) {
                photo.setPixel(x, y, Color.rgb(x * 8, y * 8, 255 - x * 4 - y * 4));
            }
        }
        // Each filter gets its own mutable copy, so no filter's output becomes the next one's
        // input. Entry 0 must return an identical bitmap.
        assertTrue(photo.sameAs(a.filterItems.get(0).b.a(photo.copy(Bitmap.Config.ARGB_8888, true))));
        for (int i = 1; i < 17; i++) {
            Bitmap out = a.filterItems.get(i).b.a(photo.copy(Bitmap.Config.ARGB_8888, true));
            // b.b is passed as the assertion message.
            assertFalse(a.filterItems.get(i).b.b, photo.sameAs(out));
        }
    }
}
