/*
 * Hands a tap on one spray item to owner.listener. The value from the holder's l() is passed on
 * unchanged, and the adapter and holder are fixed when the listener is made.
 */
package app.media.list;

import android.view.View;

/**
 * Forwards a tap on a spray item to the adapter's listener as an index.
 */
public class SprayItemClickListener implements View.OnClickListener {
    public final SprayAdapter owner;
    public final SprayAdapter.SprayViewHolder holder;
    public SprayItemClickListener(SprayAdapter owner, SprayAdapter.SprayViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        // The index is read from the holder when the tap happens, not captured at bind time.
        int position = holder.l();
        owner.listener.onIndexSelected(position);
    }
}
