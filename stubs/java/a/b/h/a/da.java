// Stand-in for the support library's NotificationCompat.InboxStyle, under the names the app calls.
package a.b.h.a;

import android.app.Notification;

import java.util.ArrayList;

/** e holds the lines. */
public class da extends ba.Style {
    public ArrayList<CharSequence> e = new ArrayList<>();

    @Override
    void apply(Notification.Builder builder) {
        // Only the lines are copied; the library also copies the title and summary.
        Notification.InboxStyle inbox = new Notification.InboxStyle();
        for (CharSequence line : e) {
            inbox.addLine(line);
        }
        builder.setStyle(inbox);
    }
}
