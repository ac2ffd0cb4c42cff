// Stand-in for the drag library's ItemClickSupport: reports taps on a RecyclerView's items.
package lib.drag.support;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Registers itself on the RecyclerView and makes every item view that is added report its taps. */
public class ItemClickSupport implements RecyclerView.k, View.OnClickListener {

    public interface OnItemClickListener {
        void a(RecyclerView parent, RecyclerView.u holder, int position);
    }

    final RecyclerView recyclerView;
    final OnItemClickListener listener;

    public ItemClickSupport(RecyclerView recyclerView, OnItemClickListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
        recyclerView.a(this);
    }

    @Override
    public void onClick(View view) {
        RecyclerView.u holder = recyclerView.h(view);
        if (holder != null) {
            listener.a(recyclerView, holder, holder.l());
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        view.setOnClickListener(this);
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        view.setOnClickListener(null);
    }
}
