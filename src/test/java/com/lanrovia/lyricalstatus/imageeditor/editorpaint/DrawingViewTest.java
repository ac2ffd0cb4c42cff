/*
 * Lays a DrawingView out at 400 × 400, feeds it touch events in path mode and in stamp mode, and
 * reads colours back by drawing the view into a bitmap. The test checks that strokes and stamps
 * each keep their own undo and redo history. It also checks that an undo on an empty history does
 * nothing, and that a new stroke or stamp drops what was left to redo. JUnit makes a new instance
 * for each test, so the view field starts empty every time.
 */
package com.lanrovia.lyricalstatus.imageeditor.editorpaint;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingViewTest {
    /**
     * Opaque red, as ARGB.
     */
    static final int RED = 0xffff0000;
    // spray/1.png, the default stamp: a pink circle.
    static final int PINK = 0xffe91e63;
    DrawingView view = new DrawingView(RuntimeEnvironment.getApplication());

    void touch(int action, float x, float y) {
        // Down time and event time are the same, with metaState 0. The event is recycled after
        // dispatch, and 100 ms of looper time lets posted work and redraws run.
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * A horizontal line from x 20 to x 180 at height y; samples at x 100 fall on it.
     */
    void stroke(float y) {
        touch(MotionEvent.ACTION_DOWN, 20, y);
        touch(MotionEvent.ACTION_MOVE, 100, y);
        touch(MotionEvent.ACTION_UP, 180, y);
    }

    void stamp(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    // Returns the colour the view shows at each point, in order.
    String shown(int... xy) {
        // A new bitmap is fully transparent, so an untouched point reads "0". An opaque pixel
        // prints as eight hex digits, as in ffff0000, because its sign bit is set.
        Bitmap shot = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        StringBuilder colours = new StringBuilder();
        for (int i = 0; i < xy.length; i += 2) {
            colours.append(Integer.toHexString(shot.getPixel(xy[i], xy[i + 1]))).append(' ');
        }
        return colours.toString().trim();
    }

    @Test
    public void strokesAndStampsUndoAndRedoEachInTheirOwnHistory() {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        view.setStrokeColor(RED);
        view.setStrokeWidth(10);

        view.setPathMode(true);
        stroke(20);
        stroke(60);
        assertEquals("ffff0000 ffff0000", shown(100, 20, 100, 60));
        // Undo takes the last stroke, the one at y 60.
        view.undoStroke();
        assertEquals("ffff0000 0", shown(100, 20, 100, 60));
        view.undoStroke();
        // Two undos with one stroke left: the first removes y 20, and the second runs on an empty
        // history and must not throw.
        view.undoStroke();
        assertEquals("0 0", shown(100, 20, 100, 60));
        // Redo brings back only the last stroke undone, y 20; y 60 stays gone.
        view.redoStroke();
        assertEquals("ffff0000 0", shown(100, 20, 100, 60));
        // A new stroke drops what was left to redo.
        stroke(100);
        // This redo has nothing to restore, because the new stroke at y 100 cleared the redo list.
        view.redoStroke();
        assertEquals("ffff0000 0 ffff0000", shown(100, 20, 100, 60, 100, 100));
        view.setPathMode(false);

        // Stamps: the image's top-left lands 100 px up and left of the touch.
        view.setStampMode(true);
        stamp(200, 300);
        stamp(300, 300);
        // Each stamp shows pink at its own touch point.
        assertEquals("ffe91e63 ffe91e63", shown(200, 300, 300, 300));
        view.undoStamp();
        assertEquals("ffe91e63 0", shown(200, 300, 300, 300));
        view.undoStamp();
        view.undoStamp();
        // After undoing 300,300, then 200,300, then one undo on an empty history, redo restores
        // 200,300 only.
        view.redoStamp();
        assertEquals("ffe91e63 0", shown(200, 300, 300, 300));
        stamp(120, 300);
        // The new stamp at 120,300 cleared the redo list, so 300,300 stays gone.
        view.redoStamp();
        assertEquals("ffe91e63 0 ffe91e63", shown(200, 300, 300, 300, 120, 300));
        // Undoing stamps leaves the strokes, and undoing strokes leaves the stamps.
        view.undoStamp();
        view.undoStamp();
        view.undoStroke();
        // The two stamp undos remove 120,300 and 200,300, and the stroke undo removes y 100, which
        // leaves the red stroke at y 20.
        assertEquals("ffff0000 0 0 0", shown(100, 20, 100, 100, 200, 300, 120, 300));
    }
}
