/*
 * Starts MyNotificationExtenderService with a title and message, then checks that exactly one
 * notification is posted, in the accent colour and with those texts. Sending its content intent
 * records a service start, not an activity start. Feeding that intent to a new instance of the
 * service must then start Splash_Activity with FLAG_ACTIVITY_NEW_TASK.
 */
package com.lanrovia.lyricalstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.lanrovia.lyricalstatus.Activity.Splash_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /** Job 14: a push is posted in the accent colour; opening it starts the app in a new task. */
    @Test
    public void pushShowsInAccentColourAndOpensTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent(app, MyNotificationExtenderService.class)
                .putExtra("title", "New templates").putExtra("message", "Ten new lyrical videos");
        // startCommand(0, 1) passes flags 0 and start id 1; the second start below uses id 2.
        Robolectric.buildService(MyNotificationExtenderService.class, push).create().startCommand(0, 1);

        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Exactly one, so a second post for the same push would fail here.
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals(app.getColor(R.color.colorAccent), notification.color);
        assertEquals("New templates", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ten new lyrical videos", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Robolectric records what send() starts instead of running it, so the intent is picked up
        // below as the next started service.
        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedService();
        Robolectric.buildService(MyNotificationExtenderService.class, opened).create().startCommand(0, 2);
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(Splash_Activity.class.getName(), start.getComponent().getClassName());
        // The flag is tested as a single bit, so other flags on the intent do not matter.
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
