/*
 * For each received event, passes options holding an AccentColorApplier to a(options), logs the id
 * from the result, then returns true.
 */
package com.lanrovia.lyricalstatus;

import android.util.Log;

import app.notify.AccentColorApplier;
import app.support.text.helpers.StringUtils;
import e.k.H;
import e.k.K;
import e.k.x;

public class MyNotificationExtenderService extends x {
    @Override
    public boolean a(K receivedEvent) {
        x.a_2 options = new x.a_2();
        options.a = new AccentColorApplier(MyNotificationExtenderService.this);
        H displayedResult = a(options);
        Log.d("OneSignalExample", StringUtils.newBuilder("Notification displayed with id: ").append(displayedResult.a).toString());

        return true;
    }
}
