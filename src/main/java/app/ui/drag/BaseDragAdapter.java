package app.ui.drag;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import lib.drag.support.DragAdapter;

import java.util.List;

public abstract class BaseDragAdapter<T extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<T> implements DragAdapter {
    /**
     * Held by reference, not copied, so changes the caller makes to this list change the item
     * count.
     */
    public volatile List<ItemState> items;

    public BaseDragAdapter(Context context, List<ItemState> items) {
        this.items = items;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Moves the dragged item within items, so the list the screen holds takes the new order.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        items.add(toPosition, items.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }
}
