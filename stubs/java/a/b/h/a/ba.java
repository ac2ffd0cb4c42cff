// Stand-in for the support library's NotificationCompat.Builder, under the names the app calls; it
// builds through the platform's Notification.Builder.
package a.b.h.a;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

/** N carries icon, ticker, when and flags set directly; f is the content intent. */
public class ba {
    public final Notification N = new Notification();
    public PendingIntent f;
    final Context context;
    final String channelId;
    CharSequence title, text;
    Uri sound;
    Bitmap largeIcon;
    Style style;

    public ba(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        N.when = System.currentTimeMillis();
    }

    /** Caps a text at 5120 characters. */
    public static CharSequence a(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    /** Sets or clears a Notification.FLAG_*. */
    public ba a(int flag, boolean on) {
        if (on) {
            N.flags |= flag;
        } else {
            N.flags &= ~flag;
        }
        return this;
    }

    /** Content title. */
    public ba c(CharSequence title) {
        this.title = a(title);
        return this;
    }

    /** Content text. */
    public ba b(CharSequence text) {
        this.text = a(text);
        return this;
    }

    public ba a(Uri sound) {
        this.sound = sound;
        return this;
    }

    public ba a(Style style) {
        this.style = style;
        return this;
    }

    /** Large icon. */
    public ba a(Bitmap icon) {
        largeIcon = icon;
        return this;
    }

    /** Builds the notification; with no channel given, a default one is made where the platform needs it. */
    public Notification a() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            String id = channelId;
            // With no channel id, this class creates a "default" channel, unlike
            // NotificationCompat.Builder, which creates none and passes the null id on.
            if (id == null) {
                id = "default";
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(new NotificationChannel(id,
                        context.getApplicationInfo().loadLabel(context.getPackageManager()),
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(context, id);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(N.icon)
                .setTicker(N.tickerText)
                .setWhen(N.when)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(f)
                .setSound(sound)
                .setLargeIcon(largeIcon);
        if (style != null) {
            style.apply(builder);
        }
        Notification notification = builder.build();
        notification.flags |= N.flags;
        return notification;
    }

    public abstract static class Style {
        abstract void apply(Notification.Builder builder);
    }
}
