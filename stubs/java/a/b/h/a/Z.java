// Stand-in for the support library's NotificationCompat.BigPictureStyle, under the names the app calls.
package a.b.h.a;

import android.app.Notification;
import android.graphics.Bitmap;

/** b is the big content title, e the picture. */
public class Z extends ba.Style {
    public CharSequence b;
    public Bitmap e;
    CharSequence summary;

    /** Summary text. */
    public Z a(CharSequence summary) {
        this.summary = ba.a(summary);
        return this;
    }

    @Override
    void apply(Notification.Builder builder) {
        builder.setStyle(new Notification.BigPictureStyle().setBigContentTitle(b).setSummaryText(summary).bigPicture(e));
    }
}
