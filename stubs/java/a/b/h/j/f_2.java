// Stand-in for the support library's GestureDetectorCompat, under the shrunk name the app calls.
package a.b.h.j;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class f_2 {
    final GestureDetector detector;

    public f_2(Context context, GestureDetector.OnGestureListener listener) {
        detector = new GestureDetector(context, listener);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
