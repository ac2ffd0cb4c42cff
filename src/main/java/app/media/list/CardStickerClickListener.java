/*
 * Forwards a tap on a sticker tile to the owning adapter's IndexListener, with the position
 * returned by holder.l().
 */
package app.media.list;

import android.view.View;

public class CardStickerClickListener implements View.OnClickListener {
    public final CardStickerAdapter owner;
    public final CardStickerAdapter.CardStickerViewHolder holder;
    public CardStickerClickListener(CardStickerAdapter owner,
                                    CardStickerAdapter.CardStickerViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        int position = holder.l();
        // The listener is read from the adapter at click time, so replacing the adapter's listener
        // field affects later taps.
        owner.listener.onIndexSelected(position);
    }
}
