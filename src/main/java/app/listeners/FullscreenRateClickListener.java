/*
 * Handles the rate button. It closes the ratings dialog, stores isRateDone as true in the
 * effectrate preferences, and opens this app's store listing, first through a store-app URI and
 * then through a web URL if no app can handle that URI.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.FullscreenActivity;

import app.support.text.helpers.StringUtils;

public class FullscreenRateClickListener implements View.OnClickListener {
    public final FullscreenActivity activity;

    public FullscreenRateClickListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.ratingsDialog.dismiss();
        SharedPreferences.Editor editor = activity.getSharedPreferences("effectrate", Context.MODE_PRIVATE).edit();
        // This flag is written before any activity launch, so it stays set even if neither intent
        // can be opened.
        editor.putBoolean("isRateDone", true);
        editor.apply();
        editor.commit();
        try {
            String packageName = FullscreenActivity.getContext(activity).getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName));
            // startActivityForResult throws ActivityNotFoundException when no installed app
            // handles the market scheme, which sends control to the fallback below.
            activity.startActivityForResult(intent, 123);
        } catch (ActivityNotFoundException e) {
            // The fallback builds an https store URL from the same package name and launches it
            // with the same request code, 123.
            String url = StringUtils.newBuilder("https://play.google.com/store/apps/details?id=")
                    .append(FullscreenActivity.getContext(activity).getPackageName()).toString();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivityForResult(intent, 123);
        }
    }
}
