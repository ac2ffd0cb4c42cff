package app.ui.drag;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class BaseDragAdapter<T extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<T> implements d.a.a.d_2 {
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
}
