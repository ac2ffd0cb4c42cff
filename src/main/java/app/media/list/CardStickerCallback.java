/*
 * Carries the view holder from onBindViewHolder to CardBitmapLoadTask, whose onPostExecute sets
 * the loaded bitmap on the holder's ImageView.
 */
package app.media.list;

public class CardStickerCallback implements CardStickerAdapter.CardBitmapLoadTask.CardBitmapCallback {
    public final CardStickerAdapter.CardStickerViewHolder holder;
    public CardStickerCallback(CardStickerAdapter adapter,
                               CardStickerAdapter.CardStickerViewHolder holder) {
        this.holder = holder;
    }
}
