// Stand-in for the support library's ViewPager, under the names the app calls.
package android.support.v4.view;

import a.b.h.a.B;
import a.b.h.a.j;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages side by side, one view wide, scrolled to the current one. The fragments of the pages within
 * the offscreen limit of the current one are created; a horizontal drag turns the page.
 */
public class ViewPager extends ViewGroup {

    /** Page change listener. */
    public interface f_2 {
        /** Scroll state: 0 idle, 1 dragging. */
        void a(int state);

        /** Scrolled. */
        void a(int position, float positionOffset, int positionOffsetPixels);

        /** Selected. */
        void b(int position);
    }

    public interface OnAdapterChangeListener {
        void onAdapterChanged(ViewPager viewPager, B oldAdapter, B newAdapter);
    }

    final ArrayList<f_2> pageListeners = new ArrayList<>();
    final ArrayList<OnAdapterChangeListener> adapterListeners = new ArrayList<>();
    final SparseArray<View> pages = new SparseArray<>();
    final int touchSlop;
    B adapter;
    int current;
    int offscreenLimit = 1;
    float downX, downY, lastX;
    boolean dragging;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Sets the adapter and shows its first page. */
    public void a(B newAdapter) {
        B oldAdapter = adapter;
        removeAllViews();
        pages.clear();
        adapter = newAdapter;
        current = 0;
        scrollTo(0, 0);
        populate();
        for (OnAdapterChangeListener listener : new ArrayList<>(adapterListeners)) {
            listener.onAdapterChanged(this, oldAdapter, newAdapter);
        }
    }

    public B getAdapter() {
        return adapter;
    }

    /** Adds a page change listener. */
    public void c(f_2 listener) {
        pageListeners.add(listener);
    }

    public void addOnAdapterChangeListener(OnAdapterChangeListener listener) {
        adapterListeners.add(listener);
    }

    /** Sets how many pages on each side of the current one are kept created. */
    public void g(int limit) {
        offscreenLimit = Math.max(1, limit);
        populate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.a() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.a() - 1));
        boolean changed = item != current;
        current = item;
        populate();
        // Jumps at once, while the library smooth-scrolls to the page after the first layout.
        scrollTo(item * getWidth(), 0);
        for (f_2 listener : new ArrayList<>(pageListeners)) {
            listener.a(item, 0f, 0);
        }
        if (changed) {
            for (f_2 listener : new ArrayList<>(pageListeners)) {
                listener.b(item);
            }
        }
    }

    void populate() {
        if (adapter == null) {
            return;
        }
        // Pages are only ever added, so ones that leave the window stay, while the library
        // destroys them with destroyItem; no startUpdate, setPrimaryItem or finishUpdate calls
        // surround this either.
        int last = Math.min(adapter.a() - 1, current + offscreenLimit);
        for (int position = Math.max(0, current - offscreenLimit); position <= last; position++) {
            if (pages.indexOfKey(position) < 0) {
                j fragment = adapter.instantiateItem(this, position);
                pages.put(position, fragment.getView());
            }
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightSpec);
        setMeasuredDimension(width, height);
        int pageWidth = MeasureSpec.makeMeasureSpec(
                Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int pageHeight = MeasureSpec.makeMeasureSpec(
                Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        for (int index = 0; index < getChildCount(); index++) {
            getChildAt(index).measure(pageWidth, pageHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        for (int index = 0; index < pages.size(); index++) {
            View page = pages.valueAt(index);
            if (page != null) {
                int pageLeft = pages.keyAt(index) * width + getPaddingLeft();
                page.layout(pageLeft, getPaddingTop(),
                        pageLeft + page.getMeasuredWidth(), getPaddingTop() + page.getMeasuredHeight());
            }
        }
        if (!dragging) {
            scrollTo(current * width, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!dragging && adapter != null && Math.abs(dx) > touchSlop
                        && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    startDrag(event.getX());
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.a() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    startDrag(event.getX());
                }
                if (dragging) {
                    int width = getWidth();
                    int scroll = (int) (getScrollX() + lastX - event.getX());
                    scroll = Math.max(0, Math.min(scroll, (adapter.a() - 1) * width));
                    scrollTo(scroll, 0);
                    lastX = event.getX();
                    for (f_2 listener : new ArrayList<>(pageListeners)) {
                        listener.a(scroll / width, (scroll % width) / (float) width, scroll % width);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // A third of a page turns it.
                    float moved = (getScrollX() - current * getWidth()) / (float) getWidth();
                    // No fling velocity counts, unlike the library: a 1080 px page scrolled 400 px
                    // ahead gives 0.37 and turns to current + 1, while 300 px gives 0.28 and
                    // stays.
                    int target = current + (moved > 0.33f ? 1 : moved < -0.33f ? -1 : 0);
                    setCurrentItem(target);
                    for (f_2 listener : new ArrayList<>(pageListeners)) {
                        // Idle is reported at once; with no settling animation, state 2 is never
                        // sent, unlike the library.
                        listener.a(0);
                    }
                }
                break;
        }
        return true;
    }

    void startDrag(float x) {
        dragging = true;
        lastX = x;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        for (f_2 listener : new ArrayList<>(pageListeners)) {
            listener.a(1);
        }
    }
}
