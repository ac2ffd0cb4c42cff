package app.notify;

import com.lanrovia.lyricalstatus.R;

/**
 * Attribute groups read with obtainStyledAttributes.
 */
public class ResourceIdGroups {

    /**
     * DragRecyclerView's attributes (res/values/gallery.xml): drag at index 0, swipe at index 2.
     */
    public static final int[] dragRecyclerViewAttrs = R.styleable.DragRecyclerView;
}
