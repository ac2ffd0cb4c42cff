package app.ui.drag.grid;

import android.view.View;

import app.listeners.PhotoRearrangeItemSelectListener;

public class GridClickListener implements View.OnClickListener{

    public final ImageGridAdapter adapter;
    public final ImageGridAdapter.ImageViewHolder holder;

    public GridClickListener(ImageGridAdapter adapter, ImageGridAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }


    /**
     * The cast requires selectionListener to implement PhotoRearrangeItemSelectListener. Otherwise
     * a click throws ClassCastException.
     */
    @Override
    public void onClick(View view) {

        ((PhotoRearrangeItemSelectListener) adapter.selectionListener).onItemSelected(holder.l());

    }
}
