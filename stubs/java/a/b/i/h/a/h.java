// Stand-in for the support library's ItemTouchHelper, under the names the app calls.
package a.b.i.h.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Drags one item of a RecyclerView. An item is selected by c(holder, 2) or by a long press; the
 * selected item then follows the finger, and when its centre comes over another item the callback
 * is asked to move it there. Releasing the finger animates the item back into its slot and clears it.
 * Swiping is not offered.
 */
public class h extends RecyclerView.h implements RecyclerView.k {
    /** The callback. */
    public a_2 m;
    public RecyclerView r;
    /** Items animating back into their slots. */
    public List<c_2> p = new ArrayList<>();
    /** The selected item's view, lifted over the others, and its child index. */
    public View x;
    public int y = -1;
    /** Long-press listener and the gesture detector that feeds it. */
    public b_2 A;
    public GestureDetectorCompat z;
    /** Swipe escape velocity and its maximum (kept for the swipe, which is not offered). */
    public float f, g;
    /** Touch slop. */
    public int q;
    /** The finger's offset since the drag started. */
    public float i, h_3;
    public final RecyclerView.OnItemTouchListener B = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
            z.onTouchEvent(event);
            if (velocityTracker != null) {
                velocityTracker.addMovement(event);
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    initialX = event.getX();
                    initialY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (selected != null) {
                        release();
                        return true;
                    }
                    break;
            }
            return selected != null;
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
            z.onTouchEvent(event);
            if (velocityTracker != null) {
                velocityTracker.addMovement(event);
            }
            if (selected == null) {
                return;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    i = event.getX() - initialX;
                    h_3 = event.getY() - initialY;
                    moveIfNeeded();
                    r.invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    release();
                    break;
            }
        }
    };

    RecyclerView.ViewHolder selected;
    int actionState;
    int directions;
    int startLeft, startTop;
    float initialX, initialY;
    VelocityTracker velocityTracker;

    public h(a_2 callback) {
        m = callback;
    }

    /** Starts tracking the finger's velocity. */
    public void a() {
        b();
        velocityTracker = VelocityTracker.obtain();
    }

    /** Stops tracking the finger's velocity. */
    public void b() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /** Selects the holder for the action state (2 drag); a holder already selected is released first. */
    public void c(RecyclerView.u holder, int state) {
        // Reselecting the same holder with the same state still releases and restarts it here,
        // while the library returns unchanged in that case.
        if (selected != null) {
            release();
        }
        if (holder == null || state == 0) {
            return;
        }
        selected = (RecyclerView.ViewHolder) holder;
        actionState = state;
        directions = (m.c(r, selected) >> 16) & 0xff;
        startLeft = holder.b.getLeft();
        startTop = holder.b.getTop();
        x = holder.b;
        y = r.indexOfChild(x);
        m.a(selected, state);
        r.invalidate();
    }

    float offsetX() {
        // Either horizontal drag flag frees both directions here, while the library clamps each
        // side on its own, so without the left flag dx stays at or above 0 there.
        return (directions & (4 | 8)) == 0 ? 0 : i;
    }

    float offsetY() {
        return (directions & (1 | 2)) == 0 ? 0 : h_3;
    }

    /** Asks the callback to move the selected item onto the item under its centre, once laid out. */
    void moveIfNeeded() {
        if (r.isLayoutRequested()) {
            return;
        }
        View view = selected.itemView;
        float centerX = startLeft + offsetX() + view.getWidth() / 2f;
        float centerY = startTop + offsetY() + view.getHeight() / 2f;
        for (int index = 0; index < r.getChildCount(); index++) {
            View child = r.getChildAt(index);
            if (child != view && centerX >= child.getLeft() && centerX < child.getRight()
                    && centerY >= child.getTop() && centerY < child.getBottom()) {
                // The result of onMove is not used, and no canDropOver check or onMoved call comes
                // with it, unlike the library.
                m.onMove(r, selected, (RecyclerView.ViewHolder) r.h(child));
                return;
            }
        }
    }

    void release() {
        RecyclerView.ViewHolder holder = selected;
        selected = null;
        actionState = 0;
        x = null;
        y = -1;
        m.a(null, 0);
        c_2 recover = new c_2(holder);
        p.add(recover);
        recover.animator.start();
    }

    View findChildUnder(float touchX, float touchY) {
        touchX += r.getScrollX();
        touchY += r.getScrollY();
        for (int index = r.getChildCount() - 1; index >= 0; index--) {
            View child = r.getChildAt(index);
            if (touchX >= child.getLeft() && touchX < child.getRight() && touchY >= child.getTop() && touchY < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (selected != null) {
            View view = selected.itemView;
            m.a(canvas, parent, selected, startLeft + offsetX() - view.getLeft(), startTop + offsetY() - view.getTop(),
                    actionState, true);
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (selected != null && selected.itemView == view) {
            release();
        }
    }

    /** The callback: which moves an item allows, and what the item looks like while moved. */
    public abstract static class a_2 {

        /** Movement flags from drag and swipe directions (bits 1 up, 2 down, 4 left, 8 right). */
        public static int c(int dragFlags, int swipeFlags) {
            // The low byte stays zero here, while the library also ORs the drag and swipe flags
            // into it, so c(2, 0) gives 0x20000 here but 0x20002 there.
            return dragFlags << 16 | swipeFlags << 8;
        }

        /** The holder's movement flags. */
        public abstract int c(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        /** Whether the holder may be dragged at all. */
        public boolean d(RecyclerView recyclerView, RecyclerView.u holder) {
            return (c(recyclerView, (RecyclerView.ViewHolder) holder) & 0xff0000) != 0;
        }

        /** Moves the dragged item to the target's position; true if it moved. */
        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                       RecyclerView.ViewHolder target);

        /** Whether a long press starts a drag. */
        public boolean b() {
            return true;
        }

        /** Whether swiping is enabled. */
        public boolean c() {
            // True by default as in the library, but nothing here reads it, since no swipe is ever
            // handled.
            return true;
        }

        /** The holder was swiped away. */
        public abstract void b(RecyclerView.ViewHolder viewHolder, int direction);

        /** The selected holder changed; null with state 0 when released. */
        public void a(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (viewHolder != null) {
                k.a_5.b(viewHolder.itemView);
            }
        }

        /** The holder's interaction is over: its view is put back as it was. */
        public void a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            k.a_5.a(viewHolder.itemView);
        }

        /** Draws the moved holder at the offset. */
        public void a(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                      int actionState, boolean isCurrentlyActive) {
            k.a_5.a(canvas, recyclerView, viewHolder.itemView, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /** A released item animating back into its slot; e is its holder. */
    public class c_2 extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
        public final RecyclerView.ViewHolder e;
        final float fromX, fromY;
        final ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);

        c_2(RecyclerView.ViewHolder holder) {
            e = holder;
            fromX = holder.itemView.getTranslationX();
            fromY = holder.itemView.getTranslationY();
            animator.setDuration(200);
            animator.addUpdateListener(this);
            animator.addListener(this);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float left = (Float) animation.getAnimatedValue();
            e.itemView.setTranslationX(fromX * left);
            e.itemView.setTranslationY(fromY * left);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (p.remove(this)) {
                m.a(r, e);
            }
        }
    }

    /** Starts a drag on a long press over an item the callback lets drag; a false field a stops it. */
    public class b_2 extends GestureDetector.SimpleOnGestureListener {
        public boolean a = true;

        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent event) {
            if (!a || selected != null) {
                return;
            }
            View child = findChildUnder(event.getX(), event.getY());
            RecyclerView.u holder = child == null ? null : r.h(child);
            if (holder != null && m.b() && m.d(r, holder)) {
                initialX = event.getX();
                initialY = event.getY();
                i = 0;
                h_3 = 0;
                c(holder, 2);
            }
        }
    }
}
