/*
 * Reacts to a thumbnail click by passing a fresh copy of EditPhoto_Activity's bitmap to the
 * clicked object's a method, along with the activity's context and background image, after a
 * click-rate check.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

import app.thumbnail.ThumbnailAdapter;
import e.b.a.c_2;
import e.l.a.b.a_2;

public class EditPhotoFilterListener implements ThumbnailAdapter.OnThumbnailClickListener {
    public final EditPhoto_Activity activity;

    public EditPhotoFilterListener(EditPhoto_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void applyFilter(a_2 filterPack) {
        // A click less than 500 ms after the last accepted one returns early; e.g. last 10000, now
        // 10300 gives 300, so it is ignored.
        if (SystemClock.elapsedRealtime() - EditPhoto_Activity.getLastClickTime(activity) < 500)
            return;
        EditPhoto_Activity.setLastClickTime(activity, SystemClock.elapsedRealtime());
        c_2.c(EditPhoto_Activity.getContext(activity)).a(filterPack.a(EditPhoto_Activity.getBitmap(activity).copy(Bitmap.Config.ARGB_8888, true))).a(EditPhoto_Activity.getBackgroundImage(activity));
    }
}
