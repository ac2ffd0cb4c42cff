/*
 * Handles a tap on one thumbnail: it applies the item's filter through the adapter's listener,
 * then stores the position captured at bind time as selectedPosition and calls a_5.a() on the
 * adapter.
 */
package app.thumbnail;

import android.view.View;


public class ThumbnailClickListener implements View.OnClickListener {
    public final ThumbnailAdapter adapter;
    public final e.l.a.c.a_2 item;
    public final int position;

    public ThumbnailClickListener(ThumbnailAdapter adapter, e.l.a.c.a_2 item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.applyFilter(item.b);
        adapter.selectedPosition = position;
        adapter.a_5.a();
    }
}
