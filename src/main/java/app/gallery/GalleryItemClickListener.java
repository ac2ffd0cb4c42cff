/*
 * Forwards a tap on a gallery cell's image to the adapter's selectListener with the index
 * holder.l() gives when the tap happens, not an index captured at bind time.
 */
package app.gallery;

import android.view.View;

public class GalleryItemClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final GalleryAdapter.GalleryHolder holder;

    public GalleryItemClickListener(GalleryAdapter adapter, GalleryAdapter.GalleryHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.selectListener.onIndexSelected(holder.l());
    }
}
