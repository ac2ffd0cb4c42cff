/*
 * Overrides three callbacks of b_2 for a FullscreenActivity. a() closes the ratings dialog, adds
 * one to a launch counter kept in shared preferences and opens MainActivity. e() only closes the
 * dialog, and d() does nothing.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lanrovia.lyricalstatus.Activity.FullscreenActivity;
import com.lanrovia.lyricalstatus.Activity.MainActivity;

import e.e.b.b.a.b_2;

public class FullscreenAdCallback extends b_2 {
    public final FullscreenActivity activity;

    public FullscreenAdCallback(FullscreenActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.ratingsDialog.dismiss();
        SharedPreferences.Editor editor = activity.getSharedPreferences("effectrate", Context.MODE_PRIVATE).edit();
        // Reads startcount from the effectrate preferences, defaulting to 0 when it is absent, and
        // stores it plus one, so the first run stores 1 and a stored 4 becomes 5.
        editor.putInt("startcount", activity.getSharedPreferences("effectrate", Context.MODE_PRIVATE).getInt("startcount", 0) + 1);
        editor.apply();
        editor.commit();
        // The intent is built and started through the context returned by getContext, not through
        // the activity object held here.
        Intent intent = new Intent(FullscreenActivity.getContext(activity), MainActivity.class);
        FullscreenActivity.getContext(activity).startActivity(intent);
    }

    @Override
    public void d() {}

    @Override
    public void e() {
        activity.ratingsDialog.dismiss();
    }
}
