/*
 * Runs at the end of the splash screen. It opens HomeActivity and then finishes the splash
 * activity.
 */
package app.listeners;

import android.content.Intent;

import com.lanrovia.lyricalstatus.Activity.HomeActivity;
import com.lanrovia.lyricalstatus.Activity.Splash_Activity;

public class SplashToHomeRunnable implements Runnable {
    public final Splash_Activity activity;

    public SplashToHomeRunnable(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        // Finishing the splash removes it from the back stack, so pressing back from HomeActivity
        // does not return to it.
        activity.finish();
    }
}
