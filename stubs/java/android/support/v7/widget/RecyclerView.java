// Stand-in for the support library's RecyclerView, under the names the app calls (shrunk and readable).
package android.support.v7.widget;

import android.content.Context;
import android.database.Observable;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;

/**
 * Binds every adapter item to a child view (child index = adapter position) and lays the children
 * out in rows of the layout manager's span, a list being one span, scrolling along its orientation.
 */
public class RecyclerView extends ViewGroup {

    /** The adapter. */
    public a_2 v;
    /** Listens to the adapter: a change rebinds at the next layout, a move is queued in n. */
    public final p k = new p() {
        @Override
        public void onChanged() {
            b(true);
            requestLayout();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            // Any removal is handled as a full data change, so the whole list is bound again with
            // no animation, while the library removes just that range.
            onChanged();
        }

        @Override
        public void onItemMoved(int fromPosition, int toPosition) {
            // A move is applied at the next layout as a plain reorder of children, with no item
            // animation as the library gives.
            n.moves.add(new int[]{fromPosition, toPosition});
            requestLayout();
        }
    };
    public final AdapterHelper n = new AdapterHelper();
    /** The layout manager. */
    public i w;
    /** The recycler: the holders in position order, and the pool of unused ones. */
    public final o l = new o();
    public final State pa = new State();

    final ArrayList<h> decorations = new ArrayList<>();
    final ArrayList<k> attachListeners = new ArrayList<>();
    final ArrayList<OnItemTouchListener> touchListeners = new ArrayList<>();
    OnItemTouchListener activeTouchListener;
    boolean frozen;
    int pendingScrollPosition = -1;
    /** Length of the laid out items along the scroll direction, padding included. */
    int contentExtent;

    final OverScroller scroller;
    final int touchSlop;
    VelocityTracker velocityTracker;
    float lastTouch;
    boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setAdapter(a_2 adapter) {
        a(adapter);
    }

    public void a(a_2 adapter) {
        d(false);
        if (v != null) {
            v.a_5.unregisterObserver(k);
            v.a(this);
        }
        D();
        n.e();
        a_2 oldAdapter = v;
        v = adapter;
        if (adapter != null) {
            adapter.a_5.registerObserver(k);
        }
        if (w != null) {
            w.a(oldAdapter, adapter);
        }
        l.a();
        l.b().a(oldAdapter, adapter, false);
        b(false);
        requestLayout();
        invalidate();
    }

    public a_2 m() {
        return v;
    }

    public void setLayoutManager(i layout) {
        a(layout);
    }

    public void a(i layout) {
        w = layout;
        requestLayout();
    }

    public i getLayoutManager() {
        return w;
    }

    public void a(h decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void b(h decoration) {
        decorations.remove(decoration);
        requestLayout();
    }

    public void a(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public void b(OnItemTouchListener listener) {
        touchListeners.remove(listener);
        if (activeTouchListener == listener) {
            activeTouchListener = null;
        }
    }

    public void a(k listener) {
        attachListeners.add(listener);
    }

    public void b(k listener) {
        attachListeners.remove(listener);
    }

    public void c(boolean enabled) {
        // Only the View flag is set: trackScroll never dispatches nested scroll events, unlike the
        // library, which takes part in nested scrolling.
        setNestedScrollingEnabled(enabled);
    }

    /** Freezes layout; unfreezing lays out again. */
    public void d(boolean freeze) {
        // Freezing does not stop a fling already running in the scroller, unlike the library,
        // which stops scrolling when layout is frozen.
        if (frozen != freeze) {
            frozen = freeze;
            if (!freeze) {
                requestLayout();
            }
        }
    }

    /** The data set changed completely: every item is bound again at the next layout. */
    public void b(boolean dispatchItemsChanged) {
        pa.g = true;
    }

    /** Removes every item view and puts its holder back in the pool. */
    public void D() {
        removeAllViewsInLayout();
        l.a();
    }

    /** Scrolls the item at the position into view, after the next layout. */
    public void j(int position) {
        pendingScrollPosition = position;
        requestLayout();
    }

    public int f(View child) {
        u holder = h(child);
        return holder == null ? -1 : holder.l();
    }

    public u h(View child) {
        for (u holder : l.attached) {
            if (holder.b == child) {
                return holder;
            }
        }
        return null;
    }

    boolean vertical() {
        return w == null || w.orientation == LinearLayoutManager.VERTICAL;
    }

    /** Brings the holders in line with the adapter: a full rebind after a change, else the queued moves. */
    void updateHolders() {
        ArrayList<u> holders = l.attached;
        if (pa.g) {
            pa.g = false;
            n.e();
            int count = v == null ? 0 : v.a();
            // Every item is created and bound at once, and none is recycled while scrolling,
            // unlike the library's layout managers, which bind only the items around the visible
            // area.
            for (int position = 0; position < count; position++) {
                int type = v.b(position);
                u holder = position < holders.size() ? holders.get(position) : null;
                if (holder == null || holder.viewType != type) {
                    if (holder != null) {
                        removeViewInLayout(holder.b);
                        l.pool.put(holder);
                    }
                    holder = l.pool.get(type);
                    if (holder == null) {
                        holder = v.b(this, type);
                        holder.viewType = type;
                    }
                    holder.position = position;
                    if (position < holders.size()) {
                        holders.set(position, holder);
                    } else {
                        holders.add(holder);
                    }
                    LayoutParams params = holder.b.getLayoutParams();
                    addViewInLayout(holder.b, position, params != null ? params : generateDefaultLayoutParams(), true);
                }
                v.b(holder, position);
            }
            while (holders.size() > count) {
                u holder = holders.remove(holders.size() - 1);
                removeViewInLayout(holder.b);
                l.pool.put(holder);
            }
            invalidate();
        } else if (!n.moves.isEmpty()) {
            for (int[] move : n.moves) {
                u holder = holders.remove(move[0]);
                holders.add(move[1], holder);
                detachViewFromParent(holder.b);
                attachViewToParent(holder.b, move[1], holder.b.getLayoutParams());
            }
            n.e();
            for (int position = 0; position < holders.size(); position++) {
                holders.get(position).position = position;
            }
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (w == null || frozen) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        updateHolders();
        boolean vertical = vertical();
        int span = w.spanCount;
        int crossSpec = vertical ? widthSpec : heightSpec;
        int crossStart = vertical ? getPaddingLeft() : getPaddingTop();
        int crossPadding = crossStart + (vertical ? getPaddingRight() : getPaddingBottom());
        int alongStart = vertical ? getPaddingTop() : getPaddingLeft();
        int alongPadding = alongStart + (vertical ? getPaddingBottom() : getPaddingRight());
        int alongSize = Math.max(0, MeasureSpec.getSize(vertical ? heightSpec : widthSpec) - alongPadding);
        int cell = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding) / span;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.getMode(crossSpec) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
        int rowStart = alongStart, rowExtent = 0, crossMax = 0;
        Rect offsets = new Rect(), one = new Rect();
        ArrayList<u> holders = l.attached;
        for (int position = 0; position < holders.size(); position++) {
            u holder = holders.get(position);
            View child = holder.b;
            int column = position % span;
            if (column == 0) {
                rowStart += rowExtent;
                rowExtent = 0;
            }
            offsets.setEmpty();
            for (h decoration : decorations) {
                one.setEmpty();
                decoration.getItemOffsets(one, child, this, pa);
                offsets.left += one.left;
                offsets.top += one.top;
                offsets.right += one.right;
                offsets.bottom += one.bottom;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int left = offsets.left + params.leftMargin, top = offsets.top + params.topMargin;
            int insetWidth = left + offsets.right + params.rightMargin;
            int insetHeight = top + offsets.bottom + params.bottomMargin;
            if (vertical) {
                child.measure(getChildMeasureSpec(cellSpec, insetWidth, params.width),
                        alongSpec(alongSize, insetHeight, params.height));
                holder.slotLeft = crossStart + column * cell + left;
                holder.slotTop = rowStart + top;
                rowExtent = Math.max(rowExtent, child.getMeasuredHeight() + insetHeight);
                crossMax = Math.max(crossMax, column * cell + child.getMeasuredWidth() + insetWidth);
            } else {
                child.measure(alongSpec(alongSize, insetWidth, params.width),
                        getChildMeasureSpec(cellSpec, insetHeight, params.height));
                holder.slotLeft = rowStart + left;
                holder.slotTop = crossStart + column * cell + top;
                rowExtent = Math.max(rowExtent, child.getMeasuredWidth() + insetWidth);
                crossMax = Math.max(crossMax, column * cell + child.getMeasuredHeight() + insetHeight);
            }
        }
        contentExtent = rowStart + rowExtent + alongPadding - alongStart;
        int crossContent = crossMax + crossPadding;
        setMeasuredDimension(resolveSize(vertical ? crossContent : contentExtent, widthSpec),
                resolveSize(vertical ? contentExtent : crossContent, heightSpec));
    }

    /** Along the scroll direction: an exact size stays, match_parent fills the view, wrap_content is free. */
    static int alongSpec(int size, int inset, int dimension) {
        if (dimension >= 0) {
            return MeasureSpec.makeMeasureSpec(dimension, MeasureSpec.EXACTLY);
        } else if (dimension == LayoutParams.MATCH_PARENT) {
            return MeasureSpec.makeMeasureSpec(Math.max(0, size - inset), MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (w == null || frozen) {
            return;
        }
        ArrayList<u> holders = l.attached;
        for (u holder : holders) {
            View child = holder.b;
            child.layout(holder.slotLeft, holder.slotTop,
                    holder.slotLeft + child.getMeasuredWidth(), holder.slotTop + child.getMeasuredHeight());
        }
        int scroll = scrollPosition();
        if (pendingScrollPosition >= 0 && pendingScrollPosition < holders.size()) {
            View child = holders.get(pendingScrollPosition).b;
            boolean vertical = vertical();
            int start = vertical ? child.getTop() : child.getLeft();
            int end = vertical ? child.getBottom() : child.getRight();
            int size = vertical ? getHeight() : getWidth();
            if (start < scroll) {
                scroll = start;
            } else if (end > scroll + size) {
                scroll = end - size;
            }
        }
        pendingScrollPosition = -1;
        scrollToPosition(scroll);
    }

    int scrollPosition() {
        return vertical() ? getScrollY() : getScrollX();
    }

    int maxScroll() {
        return Math.max(0, contentExtent - (vertical() ? getHeight() : getWidth()));
    }

    void scrollToPosition(int scroll) {
        scroll = Math.max(0, Math.min(scroll, maxScroll()));
        if (vertical()) {
            scrollTo(0, scroll);
        } else {
            scrollTo(scroll, 0);
        }
    }

    boolean canScroll(int direction) {
        return direction < 0 ? scrollPosition() > 0 : scrollPosition() < maxScroll();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return w != null && vertical() && canScroll(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return w != null && !vertical() && canScroll(direction);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollToPosition(vertical() ? scroller.getCurrY() : scroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activeTouchListener = null;
        }
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, event)) {
                activeTouchListener = listener;
                return true;
            }
        }
        return trackScroll(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (activeTouchListener == null && action != MotionEvent.ACTION_DOWN) {
            for (OnItemTouchListener listener : touchListeners) {
                if (listener.onInterceptTouchEvent(this, event)) {
                    activeTouchListener = listener;
                    break;
                }
            }
        }
        if (activeTouchListener != null) {
            activeTouchListener.onTouchEvent(this, event);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                activeTouchListener = null;
            }
            return true;
        }
        trackScroll(event);
        return true;
    }

    /** Scrolls with the finger once it has moved past the slop where there is room, and flings on release. */
    boolean trackScroll(MotionEvent event) {
        if (w == null || frozen) {
            return false;
        }
        boolean vertical = vertical();
        // Only the first pointer is read, unlike the library, which follows the active pointer id
        // through multi-touch.
        float touch = vertical ? event.getY() : event.getX();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastTouch = touch;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = lastTouch - touch;
                if (!dragging && Math.abs(delta) > touchSlop && canScroll(delta > 0 ? 1 : -1)) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    scrollToPosition(scrollPosition() + (int) delta);
                    lastTouch -= (int) delta;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    // Any velocity starts a fling here, while the library skips flings below the
                    // minimum fling velocity and caps them at the maximum.
                    int velocity = (int) -(vertical ? velocityTracker.getYVelocity() : velocityTracker.getXVelocity());
                    int max = maxScroll();
                    scroller.fling(vertical ? 0 : scrollPosition(), vertical ? scrollPosition() : 0,
                            vertical ? 0 : velocity, vertical ? velocity : 0,
                            0, vertical ? 0 : max, 0, vertical ? max : 0);
                    postInvalidateOnAnimation();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return dragging;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (h decoration : decorations) {
            decoration.onDraw(canvas, this, pa);
        }
    }

    @Override
    public void onViewAdded(View child) {
        for (k listener : new ArrayList<>(attachListeners)) {
            listener.onChildViewAttachedToWindow(child);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        for (k listener : new ArrayList<>(attachListeners)) {
            listener.onChildViewDetachedFromWindow(child);
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams
                ? new MarginLayoutParams((MarginLayoutParams) params) : new MarginLayoutParams(params);
    }

    /** The adapter, as the shrunk callers name it. */
    public abstract static class a_2<VH extends u> {
        public final AdapterDataObservable a_5 = new AdapterDataObservable();

        /** Creates a holder for the view type. */
        public abstract VH b(ViewGroup parent, int viewType);

        /** Binds the holder to the position. */
        public abstract void b(VH holder, int position);

        /** Item count. */
        public abstract int a();

        /** View type of the position. */
        public int b(int position) {
            return 0;
        }

        /** The adapter was taken off the RecyclerView. */
        public void a(RecyclerView recyclerView) {
        }
    }

    /** The adapter under its readable names; the shrunk members route to them. */
    public abstract static class Adapter<VH extends ViewHolder> extends a_2<VH> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public long getItemId(int position) {
            return -1;
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            a_5.notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public VH b(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        @Override
        public void b(VH holder, int position) {
            onBindViewHolder(holder, position);
        }

        @Override
        public int a() {
            return getItemCount();
        }

        @Override
        public int b(int position) {
            return getItemViewType(position);
        }
    }

    public static class AdapterDataObservable extends Observable<p> {
        /** The data set changed. */
        public void a() {
            for (int index = mObservers.size() - 1; index >= 0; index--) {
                mObservers.get(index).onChanged();
            }
        }

        /** Items were removed. */
        public void b(int positionStart, int itemCount) {
            for (int index = mObservers.size() - 1; index >= 0; index--) {
                mObservers.get(index).onItemRangeRemoved(positionStart, itemCount);
            }
        }

        public void notifyItemMoved(int fromPosition, int toPosition) {
            for (int index = mObservers.size() - 1; index >= 0; index--) {
                mObservers.get(index).onItemMoved(fromPosition, toPosition);
            }
        }
    }

    /** Adapter data observer. */
    public abstract static class p {
        public void onChanged() {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemMoved(int fromPosition, int toPosition) {
        }
    }

    /** The view holder, as the shrunk callers name it; b is the item view. */
    public abstract static class u {
        public final View b;
        int position = -1;
        int viewType;
        boolean recyclable = true;
        int slotLeft, slotTop;

        public u(View itemView) {
            b = itemView;
        }

        /** The adapter position this holder is bound to. */
        public final int l() {
            return position;
        }

        public final void setIsRecyclable(boolean recyclable) {
            // A plain flag, so calls do not nest, unlike the library, which counts paired false
            // and true calls.
            this.recyclable = recyclable;
        }
    }

    public abstract static class ViewHolder extends u {
        public final View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    /** Item decoration, as the shrunk callers name it. */
    public abstract static class h {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.setEmpty();
        }

        public void onDraw(Canvas canvas, RecyclerView parent, State state) {
        }
    }

    public abstract static class ItemDecoration extends h {
    }

    /** Layout manager, as the shrunk callers name it: rows of spanCount items along orientation. */
    public abstract static class i {
        int orientation = LinearLayoutManager.VERTICAL;
        int spanCount = 1;

        /** The RecyclerView's adapter was replaced. */
        public void a(a_2 oldAdapter, a_2 newAdapter) {
        }
    }

    public abstract static class LayoutManager extends i {
    }

    public static class State {
        /** The structure changed: every item is bound again at the next layout. */
        public boolean g;
    }

    /** Child attach listener. */
    public interface k {
        void onChildViewAttachedToWindow(View view);

        void onChildViewDetachedFromWindow(View view);
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event);

        void onTouchEvent(RecyclerView recyclerView, MotionEvent event);
    }

    /** Queued adapter moves, applied at the next layout. */
    public static class AdapterHelper {
        final ArrayList<int[]> moves = new ArrayList<>();

        /** Drops the queued moves. */
        public void e() {
            moves.clear();
        }
    }

    /** The recycler: the bound holders in position order, and the pool. */
    public static class o {
        final ArrayList<u> attached = new ArrayList<>();
        final RecycledViewPool pool = new RecycledViewPool();

        /** Puts every bound holder back in the pool. */
        public void a() {
            for (u holder : attached) {
                pool.put(holder);
            }
            attached.clear();
        }

        public RecycledViewPool b() {
            return pool;
        }
    }

    public static class RecycledViewPool {
        final SparseArray<ArrayList<u>> holders = new SparseArray<>();

        /** The adapter changed: holders of an incompatible one are dropped. */
        public void a(a_2 oldAdapter, a_2 newAdapter, boolean compatibleWithPrevious) {
            if (!compatibleWithPrevious) {
                holders.clear();
            }
        }

        void put(u holder) {
            if (!holder.recyclable) {
                return;
            }
            ArrayList<u> list = holders.get(holder.viewType);
            if (list == null) {
                list = new ArrayList<>();
                holders.put(holder.viewType, list);
            }
            // No limit per view type, unlike the library's pool, which keeps at most five holders
            // of each type by default.
            list.add(holder);
        }

        u get(int viewType) {
            ArrayList<u> list = holders.get(viewType);
            return list == null || list.isEmpty() ? null : list.remove(list.size() - 1);
        }
    }
}
