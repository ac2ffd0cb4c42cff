/*
 * When a grid image is selected, opens Cut_Activity for result with that image's path and its
 * position. It first applies a 500 ms debounce on the activity's shared last-click time.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import app.ui.drag.ItemState;
import app.ui.drag.grid.ImageGridAdapter;
import com.lanrovia.lyricalstatus.Activity.Cut_Activity;
import com.lanrovia.lyricalstatus.Activity.PhotoRearrangeActivity;

import java.util.List;

public class PhotoRearrangeItemSelectListener
        implements ImageGridAdapter.GridSelectionListener {
    public final PhotoRearrangeActivity activity;
    /**
     * Holds ItemState entries, indexed directly by the selected position, so its order has to
     * match the grid's.
     */
    public final List list;

    public PhotoRearrangeItemSelectListener(PhotoRearrangeActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemSelected(int position) {
        if (SystemClock.elapsedRealtime() - PhotoRearrangeActivity.getLastClickTime(activity) < 500) {
            return;
        }
        PhotoRearrangeActivity.setLastClickTime(activity, SystemClock.elapsedRealtime());
        Intent intent = new Intent(PhotoRearrangeActivity.getContext(activity), Cut_Activity.class);
        intent.putExtra("path", ((ItemState) list.get(position)).imagePath);
        // The position goes with the path, so the cut screen learns the item's place in the list
        // as well as its file; request code 101 tags the result.
        intent.putExtra("position", position);
        ((Activity) PhotoRearrangeActivity.getContext(activity)).startActivityForResult(intent, 101);
    }
}
