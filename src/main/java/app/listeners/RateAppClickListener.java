/*
 * Sends the user to this app's store listing on click, trying the market: scheme first and falling
 * back to the web page, both started for result with request code 123.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.HomeActivity;

public class RateAppClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public RateAppClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            String packageName = activity.context.getPackageName();
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)), 123);
        } catch (ActivityNotFoundException e) {
            // If no installed app handles market: URIs, startActivityForResult throws
            // ActivityNotFoundException and the same package id is opened as an https URL instead.
            StringBuilder sb = new StringBuilder("https://play.google.com/store/apps/details?id=");
            sb.append(activity.context.getPackageName());
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(sb.toString())), 123);
        }
    }
}
