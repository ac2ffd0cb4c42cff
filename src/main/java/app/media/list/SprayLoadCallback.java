/*
 * Ties a bitmap callback to one spray view holder, held in a final field for the callback's
 * lifetime.
 */
package app.media.list;

/**
 * Holds only the target holder; the adapter argument is not stored.
 */
public class SprayLoadCallback implements SprayAdapter.BitmapLoadTask.BitmapCallback {
    public final SprayAdapter.SprayViewHolder holder;
    public SprayLoadCallback(SprayAdapter adapter, SprayAdapter.SprayViewHolder holder) {
        this.holder = holder;
    }
}
