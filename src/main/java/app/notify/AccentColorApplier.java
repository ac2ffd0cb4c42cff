/*
 * Notification extender that sets the accent colour on the builder, then returns that same
 * builder. Notification.Builder.setColor exists only from API 21, so on older devices the builder
 * comes back unchanged.
 */
package app.notify;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

import com.lanrovia.lyricalstatus.R;

import e.k.x;

/**
 * Gives a displayed push notification the app's accent colour.
 */
public class AccentColorApplier implements x.Extender {
    public final Context context;

    public AccentColorApplier(Context context) {
        this.context = context;
    }

    @Override
    public Notification.Builder extend(Notification.Builder builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setColor(context.getResources().getColor(R.color.colorAccent));
        }
        return builder;
    }
}
