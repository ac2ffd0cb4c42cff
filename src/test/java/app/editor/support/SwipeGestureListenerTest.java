package app.editor.support;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwipeGestureListenerTest {

    final List<Integer> codes = new ArrayList<>();
    SwipeGestureListener listener;

    /** Flings from (x1, y1) to (x2, y2) and returns the code given, 0 for none. */
    int fling(float x1, float y1, float x2, float y2, float vx, float vy) {
        codes.clear();
        boolean handled = listener.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0),
                MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x2, y2, 0), vx, vy);
        assertEquals(handled, !codes.isEmpty());
        return codes.isEmpty() ? 0 : codes.get(0);
    }

    @Test
    public void flingsGiveDirectionsWithinTheLimits() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        listener = new SwipeGestureListener(activity, codes::add);
        assertEquals(4, fling(300, 500, 100, 500, -1000, 0));
        assertEquals(3, fling(100, 500, 300, 500, 1000, 0));
        assertEquals(1, fling(200, 600, 200, 400, 0, -1000));
        assertEquals(2, fling(200, 400, 200, 600, 0, 1000));
        // Horizontal wins when both qualify; a slow horizontal leaves it to the vertical.
        assertEquals(3, fling(100, 400, 300, 600, 1000, 1000));
        assertEquals(2, fling(100, 400, 300, 600, 100, 1000));
        // Too long, exactly 50 px, exactly 100 px/s: nothing.
        assertEquals(0, fling(0, 500, 400, 500, 1000, 0));
        assertEquals(0, fling(200, 400, 200, 800, 0, 1000));
        assertEquals(0, fling(100, 500, 150, 500, 1000, 0));
        assertEquals(0, fling(100, 500, 300, 500, 100, 0));
    }
}
