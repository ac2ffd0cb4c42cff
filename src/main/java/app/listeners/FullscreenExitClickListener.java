/*
 * Handles the exit button of the fullscreen screen. Depending on a check on the activity's
 * interstitial object, it either shows that ad or closes the ratings dialog, increments the
 * startcount launch counter and opens MainActivity, the same steps that FullscreenAdCallback.a()
 * runs.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.FullscreenActivity;
import com.lanrovia.lyricalstatus.Activity.MainActivity;

public class FullscreenExitClickListener implements View.OnClickListener {
    public final FullscreenActivity activity;

    public FullscreenExitClickListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When a() on the object from getInterstitialAd returns true, only showInterstitialAd runs
        // here, and the dialog, counter and navigation steps are left out.
        if (FullscreenActivity.getInterstitialAd(activity).a()) {
            FullscreenActivity.showInterstitialAd(activity);
        } else {
            activity.ratingsDialog.dismiss();
            SharedPreferences.Editor editor = activity.getSharedPreferences("effectrate", Context.MODE_PRIVATE).edit();
            // Counter example: with no stored value the default 0 becomes 1, and a stored 2
            // becomes 3.
            editor.putInt("startcount", activity.getSharedPreferences("effectrate", Context.MODE_PRIVATE).getInt("startcount", 0) + 1);
            editor.apply();
            editor.commit();
            Intent intent = new Intent(FullscreenActivity.getContext(activity), MainActivity.class);
            FullscreenActivity.getContext(activity).startActivity(intent);
        }
    }
}
