/*
 * Edit-button click handler for one grid cell: on click it passes holder.l() to the adapter's
 * selectionListener, both read at click time rather than when the listener was built.
 */
package app.ui.drag.grid;

import android.view.View;

public class GridClickListener implements View.OnClickListener{

    public final ImageGridAdapter adapter;
    public final ImageGridAdapter.ImageViewHolder holder;

    public GridClickListener(ImageGridAdapter adapter, ImageGridAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        adapter.selectionListener.onItemSelected(holder.l());

    }
}
