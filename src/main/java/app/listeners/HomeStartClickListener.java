/*
 * Handles the home start button with a 500 ms debounce on the home activity's last-click time.
 * When the storage permission check fails, it requests those permissions. Otherwise it opens
 * MainActivity if the network is connected and shows a toast if it is not.
 */
package app.listeners;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import app.video.imagegen.PermissionUtils;

import com.lanrovia.lyricalstatus.Activity.HomeActivity;
import com.lanrovia.lyricalstatus.Activity.MainActivity;

public class HomeStartClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeStartClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        long lastClickTime = HomeActivity.getLastClickTime(activity);
        if (currentTime - lastClickTime >= 500) {
            HomeActivity.setLastClickTime(activity, SystemClock.elapsedRealtime());
            // A tap that only requests permissions does not go on to open MainActivity from here.
            if (!PermissionUtils.hasPermissions(activity.context, activity.storagePermissions)) {
                PermissionUtils.requestPermissions(activity.context, activity.storagePermissions, 
                        activity.mainRequestCode);
            } else if (HomeActivity.isNetworkConnected(activity)) {
                Intent intent = new Intent(activity.context, MainActivity.class);
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity.context, "Internet not available.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
