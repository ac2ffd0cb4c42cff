/*
 * Posts notifications from a title, message, timestamp, target intent and optional image URL.
 * showNotification downloads the image when the URL passes its checks and posts under id 101. When
 * no bitmap results, it falls back to showSimpleNotification, which posts under id 100. Both paths
 * set fields on mBuilder and post the Notification returned by mBuilder.a(), with the time taken
 * from parseDateMillis. Because the ids are fixed, each new notification replaces the last one
 * posted under the same id. isAppInBackground is a separate check.
 */
package app.editor.support;

import a.b.h.a.Z;
import a.b.h.a.ba;
import a.b.h.a.da;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import com.lanrovia.lyricalstatus.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NotificationHelper {

    private static final String TAG = NotificationHelper.class.getSimpleName();

    public Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * True unless a foreground process lists this package (SDK above KitKat Watch), or, on older
     * SDKs, the top task's activity is from this package.
     */
    public static boolean isAppInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean isInBackground = true;
        // KITKAT_WATCH is API 20, so the process scan runs on API 21 and above, and
        // getRunningTasks is used only below that.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    String[] activeProcesses = processInfo.pkgList;
                    for (String activeProcess : activeProcesses) {
                        // A match in any foreground process clears the flag. The loop keeps going,
                        // which leaves the result unchanged.
                        if (activeProcess.equals(context.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }
        } else if (activityManager.getRunningTasks(1).get(0).topActivity
                .getPackageName().equals(context.getPackageName())) {
            isInBackground = false;
        }

        return isInBackground;
    }

    /**
     * Parses in the device's default time zone and locale. Text that fails to parse yields 0
     * instead of throwing.
     */
    public static long parseDateMillis(String dateStr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        long millis = 0;
        try {
            Date date = simpleDateFormat.parse(dateStr);

            millis = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    public void showNotification(String title, String message, String timeStamp, Intent intent, String iconUrl) {
        // A null or empty message posts nothing.
        if (TextUtils.isEmpty(message))
            return;

        // With these two flags, if the target activity is already in the task, that instance is
        // brought forward and receives the intent instead of a new instance being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier matching pending intent, so
        // only the newest notification's tap target remains valid.
        final PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        ba mBuilder = new ba(context, null);
        String packageName = context.getPackageName();
        // Points at the raw resource named notification in this package. playDefaultSound builds
        // the same URI.
        Uri defaultSoundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/raw/notification");

        if (!TextUtils.isEmpty(iconUrl)) {
            Bitmap bitmap = null;
            // Before any download, the URL must be longer than four characters and match
            // Patterns.WEB_URL.
            if (iconUrl != null
                    && iconUrl.length() > 4
                    && Patterns.WEB_URL.matcher(iconUrl).matches()) {

                // The download runs on the calling thread. An IOException is printed and leaves
                // bitmap null, and so does an image that will not decode; either case takes the
                // fallback below. The connection is disconnected in finally whenever it was
                // opened.
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(iconUrl).openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    try (InputStream input = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(input);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }

                if (bitmap != null) {
                    Z bigPictureStyle = new Z();
                    bigPictureStyle.b = ba.a(title);
                    bigPictureStyle.a(Html.fromHtml(message).toString());
                    bigPictureStyle.e = bitmap;
                    mBuilder.N.icon = R.mipmap.ic_launcher;
                    mBuilder.N.tickerText = ba.a(title);
                    mBuilder.N.when = 0;
                    mBuilder.a(Notification.FLAG_AUTO_CANCEL, true);
                    mBuilder.c(title);
                    mBuilder.f = resultPendingIntent;
                    mBuilder.a(defaultSoundUri);
                    mBuilder.a(bigPictureStyle);

                    // when is first set to 0 and then replaced by the parsed timestamp, which is
                    // itself 0 if parsing failed.
                    long time = parseDateMillis(timeStamp);

                    mBuilder.N.when = time;
                    mBuilder.N.icon = R.mipmap.ic_launcher;
                    mBuilder.a(BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.ic_launcher));
                    mBuilder.b(message);

                    Notification notification = mBuilder.a();

                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    // Id 101 keeps picture notifications separate from the simple ones posted
                    // under id 100.
                    notificationManager.notify(101, notification);
                } else {
                    showSimpleNotification(mBuilder, R.mipmap.ic_launcher, title, message, timeStamp, resultPendingIntent, defaultSoundUri);
                }
            }
        } else {
            int iconResId = R.mipmap.ic_launcher;

            // Only this path plays the sound explicitly, after posting.
            showSimpleNotification(mBuilder, iconResId, title, message, timeStamp, resultPendingIntent, defaultSoundUri);
            playDefaultSound();
        }
    }

    /**
     * Posts under id 100, with when from parseDateMillis(timeStamp), so a timestamp that fails to
     * parse gives 0. Both callers in this class pass the launcher mipmap as iconResId.
     */
    public final void showSimpleNotification(ba mBuilder, int iconResId, String title, String message, String timeStamp, PendingIntent resultPendingIntent, Uri defaultSoundUri) {
        da inboxStyle = new da();
        inboxStyle.e.add(ba.a(message));

        mBuilder.N.icon = iconResId;
        mBuilder.N.tickerText = ba.a(title);
        mBuilder.N.when = 0;
        mBuilder.a(Notification.FLAG_AUTO_CANCEL, true);

        mBuilder.c(title);
        mBuilder.f = resultPendingIntent;
        mBuilder.a(defaultSoundUri);
        mBuilder.a(inboxStyle);

        long time = parseDateMillis(timeStamp);

        mBuilder.N.when = time;
        mBuilder.N.icon = R.mipmap.ic_launcher;
        mBuilder.a(BitmapFactory.decodeResource(this.context.getResources(), iconResId));
        mBuilder.b(message);

        Notification notification = mBuilder.a();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(100, notification);
    }

    /**
     * Any exception from looking up or playing the sound, including a null Ringtone, is caught and
     * printed and does not reach the caller.
     */
    public void playDefaultSound() {
        try {
            String packageName = context.getPackageName();
            Uri defaultSoundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/raw/notification");

            Ringtone r = RingtoneManager.getRingtone(context, defaultSoundUri);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
