/*
 * Drives drag gestures on a DragRecyclerView's items, reading its drag and swipe flags through
 * static DragRecyclerView helpers. Moves are forwarded to the view's drag adapter. a(holder,
 * actionState) marks an acting item with a light gray background and, if swipe is enabled, a lift
 * animation; a(RecyclerView, holder) undoes this with alpha 1, the photo_bg background and a drop
 * animation. The a(Canvas, ...) override moves the item itself only while actionState is 1.
 */
package app.ui.drag;

import a.b.i.h.a.h;
import a.b.i.h.a.k;

import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lanrovia.lyricalstatus.R;
import com.lanrovia.lyricalstatus.dragrecyclerview.DragRecyclerView;

public class DragTouchCallback extends h.a_2 {


    public final DragRecyclerView dragRecyclerView;

    public DragTouchCallback(DragRecyclerView dragRecyclerView) {

        this.dragRecyclerView = dragRecyclerView;
    }

    @Override
    public int c(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {

        // The flag is read at each call rather than cached, so a change on the DragRecyclerView
        // shows up in the next result.
        if (DragRecyclerView.isDragEnabled(dragRecyclerView)) {

            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {

                return h.a_2.c(15, 0);
            } else {

                return h.a_2.c(3, 0);
            }

        } else {

            return 0;
        }
    }

    /**
     * Moves the dragged item to the position of the item it crosses.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

        // Both positions are read from the holders when the move happens; with a BaseDragAdapter
        // the item is removed and reinserted in its list, the move is notified and true is
        // returned.
        return DragRecyclerView.getDragAdapter(dragRecyclerView).onItemMove(viewHolder.l(), target.l());
    }

    @Override
    public boolean b() {

        return true;
    }

    @Override
    public boolean c() {

        return false;
    }

    @Override
    public void b(RecyclerView.ViewHolder holder, int direction) {
        // Empty
    }

    @Override
    public void a(RecyclerView.ViewHolder
                                          viewHolder, int actionState) {

        if (actionState != 0) {

            viewHolder.itemView.setBackgroundColor(
                    Color.LTGRAY);

            if (DragRecyclerView.isSwipeEnabled(dragRecyclerView)) {

                DragRecyclerView.startLiftAnimation(dragRecyclerView, viewHolder.itemView);
            }
        }

        if (viewHolder != null) {

            k.a_5.b(
                    viewHolder.itemView);
        }
    }

    @Override
    public void a(RecyclerView recyclerView,
                          RecyclerView.ViewHolder viewHolder) {

        k.a_5.a(
                viewHolder.itemView);

        // Resets the alpha that the a(Canvas, ...) override lowers while actionState is 1.
        viewHolder.itemView.setAlpha(1);

        viewHolder.itemView.setBackgroundResource(R.drawable.photo_bg);

        if (DragRecyclerView.isSwipeEnabled(dragRecyclerView)) {

            DragRecyclerView.startDropAnimation(dragRecyclerView, viewHolder.itemView);
        }
    }

    @Override
    public void a(Canvas c, RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder, float dX,
                            float dY, int actionState, boolean isCurrentlyActive) {

        if (actionState == 1) {

            // Fades with horizontal distance: width 400 and dX -100 give 1 - 100/400 = 0.75, and
            // dX of 400 or -400 gives 0.
            final float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();

            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);

        } else {

            k.a_5.a(c,
                    recyclerView, viewHolder.itemView, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
