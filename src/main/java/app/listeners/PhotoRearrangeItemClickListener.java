/*
 * On an item click in the rearrange list, looks up that item's state in the adapter and starts a
 * drag at that position when the item allows dragging.
 */
package app.listeners;

import android.support.v7.widget.RecyclerView;

import app.ui.drag.BaseDragAdapter;
import app.ui.drag.ItemState;
import com.lanrovia.lyricalstatus.Activity.PhotoRearrangeActivity;
import com.lanrovia.lyricalstatus.dragrecyclerview.DragRecyclerView;
import lib.drag.support.ItemClickSupport;

public class PhotoRearrangeItemClickListener implements ItemClickSupport.OnItemClickListener {
    public final PhotoRearrangeActivity activity;

    public PhotoRearrangeItemClickListener(PhotoRearrangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(RecyclerView parent, RecyclerView.u holder, int position) {
        // The adapter is cast to BaseDragAdapter so its items list can be indexed by the clicked
        // position.
        BaseDragAdapter adapter = (BaseDragAdapter) parent.m();
        ItemState item = (ItemState) adapter.items.get(position);

        if (item.dragEnabled) {
            // The cast to DragRecyclerView or startDrag may throw; any exception is caught and
            // ignored, so the click then has no effect.
            try {
                DragRecyclerView drv = (DragRecyclerView) parent;
                drv.startDrag(position);
            } catch (Exception ignored) {

            }
        }
    }
}
