/*
 * Lists filter previews as thumbnail_list_item cells, each showing an item's field a as the image
 * bitmap in a square container sized and spaced for the screen. A tap goes through
 * ThumbnailClickListener, which hands the item's field b to the OnThumbnailClickListener, records
 * the index in selectedPosition and calls a_5.a(). Each bind then sets the container's selected
 * state by comparing its position with selectedPosition.
 */
package app.thumbnail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanrovia.lyricalstatus.R;
import com.lanrovia.lyricalstatus.utils.common.SquareLayout;

import app.editor.support.DisplayScaler;

import e.e.b.b.f.a.WQ;

import java.util.List;

public class ThumbnailAdapter extends RecyclerView.a_2 {
    public OnThumbnailClickListener listener;
    public Context context;
    public List<e.l.a.c.a_2> items;

    /**
     * Index of the tapped thumbnail; it is 0 until the first tap, so the first item starts out
     * matched.
     */
    public int selectedPosition = 0;

    public ThumbnailAdapter(Context context, List<e.l.a.c.a_2> items, OnThumbnailClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.u b(ViewGroup parent, int viewType) {
        return new ThumbnailHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.thumbnail_list_item, parent, false));
    }

    @Override
    public void b(RecyclerView.u hol, int position) {
        ThumbnailHolder holder = (ThumbnailHolder) hol;
        final e.l.a.c.a_2 imageLayer = this.items.get(position);
        holder.thumbnail.setImageBitmap(imageLayer.a);
        holder.thumbnail.setOnClickListener(new ThumbnailClickListener(this, imageLayer, position));

        int value = WQ.a(context, 10);


        // Sizing runs on every bind, so a recycled container always gets these values again.
        DisplayScaler.setScaledSize(context, holder.container, 115, 115);
        DisplayScaler.setScaledLeftMargin(context, holder.container, value);
        if (selectedPosition == position) {
            holder.container.setSelected(false);
        } else {
            holder.container.setSelected(true);
        }
    }

    @Override
    public int a() {
        return this.items.size();
    }

    /**
     * Receives the filter of a tapped thumbnail; the adapter keeps one instance in listener.
     */
    public static interface OnThumbnailClickListener {
        void applyFilter(e.l.a.b.a_2 filter);
    }

    public class ThumbnailHolder extends RecyclerView.u {
        public SquareLayout container;
        public ImageView thumbnail;

        public ThumbnailHolder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.thumbnail);

            this.container = itemView.findViewById(R.id.linear_main);
        }
    }
}
