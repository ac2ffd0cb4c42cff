package app.media.list;

/**
 * Holds only the target holder; the adapter argument is not stored.
 */
public class StickerLoadCallback implements SprayAdapter.BitmapLoadTask.BitmapCallback {
    public final SprayAdapter.SprayViewHolder holder;
    public StickerLoadCallback(SprayAdapter adapter, SprayAdapter.SprayViewHolder holder) {
        this.holder = holder;
    }
}
