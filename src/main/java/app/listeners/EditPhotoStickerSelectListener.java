/*
 * Turns an index chosen in a sticker list into a new sticker. After the 500 ms throttle, it loads
 * the stickers list entry at that index with AssetLoader.loadBitmap and wraps the bitmap in a
 * BitmapDrawable using the activity's resources. It then adds the result to the sticker view as a
 * DrawableSticker.
 */
package app.listeners;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

import app.editor.sticker.model.DrawableSticker;
import app.editor.support.AssetLoader;
import app.video.imagegen.IndexListener;

/**
 * Adds the picked sticker to the sticker view. The 500 ms gate uses the activity's last click time,
 * which EditPhotoSpraySelectListener also reads and writes. Taps at 1000 ms then 1400 ms: the
 * second is ignored (400 < 500). A tap at 1600 ms is accepted.
 */
public class EditPhotoStickerSelectListener implements IndexListener {
    public final EditPhoto_Activity activity;

    public EditPhotoStickerSelectListener(EditPhoto_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(final int selIndex) {
        // Sampled once for the check; the value stored below comes from a second elapsedRealtime
        // call.
        long now = SystemClock.elapsedRealtime();
        // ignore clicks that come within 500 ms of the previous one
        if (now - EditPhoto_Activity.getLastClickTime(activity) < 500L) {
            return;
        }
        // Only accepted taps reset the timer. Ignored taps don't extend the wait.
        EditPhoto_Activity.setLastClickTime(activity, SystemClock.elapsedRealtime());
        // selIndex must be a valid index into the sticker list, or get throws.
        Drawable drawable = new BitmapDrawable(activity.getResources(), AssetLoader.loadBitmap(EditPhoto_Activity.getContext(activity), EditPhoto_Activity.getStickers(activity).get(selIndex)));
        // A new DrawableSticker is built on every accepted tap, so picking the same index twice
        // creates two separate sticker objects.
        EditPhoto_Activity.getStickerView(activity).addSticker(new DrawableSticker(drawable, 2));
    }
}
