/*
 * Extends RecyclerView with drag and swipe flags read from XML, a lift and a drop scale animation,
 * and an item touch helper built with a DragTouchCallback that holds this view. setDragAdapter is
 * the entry point: it accepts only an adapter that is also a RecyclerView.a_2, binds the helper to
 * this view after unbinding it from any earlier one, and then swaps the adapter in. Static
 * accessors and animation starters take the view as an argument, so code holding it can read the
 * flags and the adapter and run the animations. The setters return this, so calls can be chained.
 */
package com.lanrovia.lyricalstatus.dragrecyclerview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.ScaleAnimation;

import app.notify.ResourceIdGroups;
import app.ui.drag.ClearAnimationListener;
import app.ui.drag.DragTouchCallback;
import lib.drag.support.DragAdapter;
import lib.drag.support.ItemClickSupport;

public class DragRecyclerView extends RecyclerView {
    /**
     * Created with the view, but bound to this view only inside setDragAdapter.
     */
    public a.b.i.h.a.h itemTouchHelper = new a.b.i.h.a.h(new DragTouchCallback(this));
    public DragAdapter dragAdapter;
    /**
     * Defaults to true when no XML value is given; readable through isDragEnabled.
     */
    public boolean dragEnabled;
    /**
     * Defaults to true when no XML value is given; readable through isSwipeEnabled.
     */
    public boolean swipeEnabled;
    /**
     * Scales to 110% about the item's center, since pivot type 1 is Animation.RELATIVE_TO_SELF
     * with a pivot of 0.5.
     */
    public ScaleAnimation liftAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, 1, 0.5f, 1, 0.5f);
    /**
     * The reverse of liftAnimation: it scales from 110% back to 100% about the same center.
     */
    public ScaleAnimation dropAnimation = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f, 1, 0.5f, 1, 0.5f);

    /**
     * A view created in code has no attributes, so drag and swipe start enabled.
     */
    public DragRecyclerView(Context context) {
        super(context, null, 0);
        this.initAttributes(context, null);
    }

    public DragRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.initAttributes(context, attrs);
    }

    public DragRecyclerView setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
        return this;
    }

    public DragRecyclerView setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
        return this;
    }

    public static boolean isDragEnabled(DragRecyclerView view) {
        return view.dragEnabled;
    }

    public static boolean isSwipeEnabled(DragRecyclerView view) {
        return view.swipeEnabled;
    }

    public static DragAdapter getDragAdapter(DragRecyclerView view) {
        return view.dragAdapter;
    }

    /**
     * childIndex counts currently attached child views, not adapter positions;
     * ViewGroup.getChildAt returns null outside that range.
     */
    public void startDrag(int childIndex) {
        a.b.i.h.a.h helper = this.itemTouchHelper;
        RecyclerView.u holder = this.h(this.getChildAt(childIndex));
        // If the first check fails, or the holder's item view is not parented by helper.r, only an
        // error is logged and no drag begins.
        if (!helper.m.d(helper.r, holder)) {
            Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
        } else if (holder.b.getParent() != helper.r) {
            Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
        } else {
            helper.a();
            helper.i = 0.0f;
            helper.h_3 = 0.0f;
            helper.c(holder, 2);
        }
    }

    /**
     * All items share one ScaleAnimation instance; fillAfter keeps the item at 110% after the 200
     * ms run until another animation replaces it.
     */
    public static void startLiftAnimation(final DragRecyclerView view, final View itemView) {
        itemView.setAnimation(view.liftAnimation);
        view.liftAnimation.setFillAfter(true);
        view.liftAnimation.setDuration(200L);
        view.liftAnimation.start();
    }

    /**
     * Runs for 400 ms, twice the lift; setAnimationListener replaces any earlier listener on the
     * shared instance with one that receives the view and the item.
     */
    public static void startDropAnimation(final DragRecyclerView view, final View itemView) {
        itemView.setAnimation(view.dropAnimation);
        view.dropAnimation.setFillAfter(true);
        view.dropAnimation.setDuration(400L);
        view.dropAnimation.setAnimationListener(new ClearAnimationListener(view, itemView));
        view.dropAnimation.start();
    }


    /**
     * The ItemClickSupport is not kept in a field; its constructor receives this view and the
     * listener.
     */
    public DragRecyclerView setClickListener(ItemClickSupport.OnItemClickListener clickListener) {
        new ItemClickSupport(this, clickListener);
        return this;
    }

    public final void initAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            // A missing attribute, or no attributes at all, means enabled.
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, ResourceIdGroups.dragRecyclerViewAttrs);
            this.dragEnabled = typedArray.getBoolean(com.lanrovia.lyricalstatus.R.styleable.DragRecyclerView_drag, true);
            this.swipeEnabled = typedArray.getBoolean(com.lanrovia.lyricalstatus.R.styleable.DragRecyclerView_swipe, true);
            // recycle returns the TypedArray for reuse, so it must not be read after this.
            typedArray.recycle();
        } else {
            this.dragEnabled = true;
            this.swipeEnabled = true;
        }

    }

    /**
     * Requires an adapter that is also a RecyclerView.a_2; the helper is bound first, and then the
     * adapter is swapped in.
     */
    public DragRecyclerView setDragAdapter(DragAdapter newDragAdapter) {
        if (newDragAdapter instanceof RecyclerView.a_2) {
            this.dragAdapter = newDragAdapter;

            // Attach the item touch helper to this view
            a.b.i.h.a.h helper = this.itemTouchHelper;
            RecyclerView attached = helper.r;
            // When the helper is already bound to this view, rebinding is skipped, so repeated
            // calls only swap adapters.
            if (attached != this) {
                // An earlier view first has the same three registrations removed that are added to
                // this view below, and the helper's pending list and gesture detector are reset.
                if (attached != null) {
                    attached.b((RecyclerView.h) helper);
                    helper.r.b(helper.B);
                    helper.r.b((RecyclerView.k) helper);
                    for (int index = helper.p.size() - 1; index >= 0; index--) {
                        a.b.i.h.a.h.c_2 recoverAnimation = helper.p.get(0);
                        helper.m.a(helper.r, recoverAnimation.e);
                    }
                    helper.p.clear();
                    helper.x = null;
                    helper.y = -1;
                    helper.b();
                    a.b.i.h.a.h.b_2 gestureListener = helper.A;
                    if (gestureListener != null) {
                        gestureListener.a = false;
                        helper.A = null;
                    }
                    if (helper.z != null) {
                        helper.z = null;
                    }
                }
                // The helper is then pointed at this view, and its thresholds come from this
                // view's resources and configuration.
                helper.r = this;
                Resources resources = getResources();
                helper.f = resources.getDimension(com.lanrovia.lyricalstatus.R.dimen.item_touch_helper_swipe_escape_velocity);
                helper.g = resources.getDimension(com.lanrovia.lyricalstatus.R.dimen.item_touch_helper_swipe_escape_max_velocity);
                // The scaled touch slop is the density-adjusted distance in pixels a touch must
                // move before it counts as a move.
                helper.q = ViewConfiguration.get(helper.r.getContext()).getScaledTouchSlop();
                helper.r.a((RecyclerView.h) helper);
                helper.r.a(helper.B);
                helper.r.a((RecyclerView.k) helper);
                // A new gesture listener and detector are created for each binding, using this
                // view's context.
                helper.A = helper.new b_2();
                helper.z = new GestureDetectorCompat(helper.r.getContext(), helper.A);
            }

            // Swap in the new adapter
            RecyclerView.a_2 newAdapter = (RecyclerView.a_2) this.dragAdapter;
            d(false);
            RecyclerView.a_2 currentAdapter = this.v;
            // The outgoing adapter's registration is removed here and added to the new adapter
            // below, so only the current adapter stays registered.
            if (currentAdapter != null) {
                RecyclerView.p observer = k;
                currentAdapter.a_5.unregisterObserver(observer);
                this.v.a(this);
            }
            D();
            n.e();
            // The outgoing adapter is captured before the swap, so the layout and recycler calls
            // below receive both the old and the new adapter.
            RecyclerView.a_2 oldAdapter = this.v;
            this.v = newAdapter;
            if (newAdapter != null) {
                RecyclerView.p observer = k;
                newAdapter.a_5.registerObserver(observer);
            }
            RecyclerView.i layout = this.w;
            if (layout != null) {
                layout.a(oldAdapter, this.v);
            }
            RecyclerView.o recycler = l;
            RecyclerView.a_2 adapter = this.v;
            recycler.a();
            recycler.b().a(oldAdapter, adapter, false);
            pa.g = true;
            b(false);
            // Schedules a new layout pass for the new adapter's items.
            requestLayout();
            return this;
        } else {
            // Any other adapter type is rejected, including null, because instanceof is false for
            // null.
            throw new IllegalArgumentException();
        }
    }
}
