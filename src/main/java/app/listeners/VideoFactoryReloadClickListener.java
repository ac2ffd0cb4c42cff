/*
 * Resets the VideoFectoryActivity editor. It moves the theme selection back to none, stops the
 * running animation, sets the animation type to 0 and recreates the activity from its own launch
 * intent.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;
import com.lanrovia.lyricalstatus.R;

public class VideoFactoryReloadClickListener implements View.OnClickListener {
    public final VideoFectoryActivity activity;

    public VideoFactoryReloadClickListener(VideoFectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uses the same 600 ms debounce and the same shared last-click time as
        // VideoFactoryDismissClickListener, so a reload tap shortly after a dismiss tap is
        // ignored.
        if (SystemClock.elapsedRealtime() - VideoFectoryActivity.getLastClickTime(activity) >= 600L) {
            VideoFectoryActivity.setLastClickTime(activity, SystemClock.elapsedRealtime());
            // Only the "none" view stays selected. The heart, cat, star and random views are cleared.
            VideoFectoryActivity.getThemeNoneView(activity).setSelected(true);
            VideoFectoryActivity.getThemeHeartView(activity).setSelected(false);
            VideoFectoryActivity.getThemeCatView(activity).setSelected(false);
            VideoFectoryActivity.getThemeStarView(activity).setSelected(false);
            VideoFectoryActivity.getThemeRandomView(activity).setSelected(false);
            activity.stopAnimation();
            // Type 0 goes with the "none" view selected above.
            VideoFectoryActivity.setAnimationType(activity, 0);
            ProgressDialog dialog = new ProgressDialog(activity.context, R.style.MyAlertDialogStyle);
            dialog.setMessage("Loading...");
            dialog.setCancelable(false);
            dialog.show();
            dialog.dismiss();
            // The activity is finished and then started again with the intent it was launched
            // with, so the new copy gets the same extras.
            activity.finish();
            activity.startActivity(activity.getIntent());
        }
    }
}
