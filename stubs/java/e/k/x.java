// Stand-in for the push service's notification extender service under its shrunk name. An Intent
// with "title" and "message" extras that starts the app's subclass is a received push: it reaches
// a(K), and a(a_2) posts it as a real notification whose opening reaches da's open handler.
package e.k;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

public abstract class x extends Service {
    static final String ACTION_OPENED = "e.k.x.OPENED";
    static final String CHANNEL_ID = "push";

    /** Changes the notification before it is posted. */
    public interface Extender {
        Notification.Builder extend(Notification.Builder builder);
    }

    /** Display options: a is the extender applied to the notification. */
    public static class a_2 {
        public Extender a;
    }

    private K current;

    /** A push was received; true when the subclass handled its display. */
    public abstract boolean a(K notification);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            K notification = K.from(intent);
            if (ACTION_OPENED.equals(intent.getAction())) {
                if (da.openHandler != null) {
                    da.openHandler.opened(notification);
                }
            } else {
                current = notification;
                if (!a(notification)) {
                    a(new a_2());
                }
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Posts the current push as a notification with the options' extender applied. */
    public H a(a_2 options) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        H result = new H();
        result.a = (int) (System.currentTimeMillis() & Integer.MAX_VALUE);
        Intent opened = new Intent(this, getClass()).setAction(ACTION_OPENED)
                .putExtra("title", current.title).putExtra("message", current.message);
        builder.setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(current.title)
                .setContentText(current.message)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getService(this, result.a, opened,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        if (options.a != null) {
            builder = options.a.extend(builder);
        }
        manager.notify(result.a, builder.build());
        return result;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
