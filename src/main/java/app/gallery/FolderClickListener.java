/*
 * Forwards a click on a folder row to the adapter's selectListener, passing the index that
 * holder.l() gives at click time.
 */
package app.gallery;

import android.view.View;

public class FolderClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final FolderAdapter.FolderHolder holder;

    public FolderClickListener(FolderAdapter adapter, FolderAdapter.FolderHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.selectListener.onIndexSelected(holder.l());
    }
}
