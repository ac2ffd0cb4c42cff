// Stand-in for the support library's ItemTouchUIUtil implementation, under the names the app calls.
package a.b.i.h.a;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class k {
    public static final k a_5 = new k();

    /** Selected: the view is lifted so it draws over the other items. */
    public void b(View view) {
        // A fixed 8dp lift, while the library raises elevation above the other items instead.
        view.setTranslationZ(8 * view.getResources().getDisplayMetrics().density);
    }

    /** Cleared: the view is put back in its slot and level with the others. */
    public void a(View view) {
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setTranslationZ(0);
    }

    /** Draws the view moved by the offset. */
    public void a(Canvas canvas, RecyclerView recyclerView, View view, float dX, float dY, int actionState,
                  boolean isCurrentlyActive) {
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }
}
