/*
 * Opens Splash_Activity when a push notification is opened, ignoring the K it receives.
 * FLAG_ACTIVITY_NEW_TASK is needed because starting an activity from a context that is not an
 * activity requires it.
 */
package app.notify;

import android.content.Context;
import android.content.Intent;

import com.lanrovia.lyricalstatus.Activity.Splash_Activity;

import e.k.K;
import e.k.da;

/**
 * Opening a push notification brings up the app's start screen in a new task.
 */
public class NotificationOpenHandler implements da.OpenHandler {
    public final Context context;

    public NotificationOpenHandler(Context context) {
        this.context = context;
    }

    @Override
    public void opened(K notification) {
        Intent intent = new Intent(context, Splash_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
