/*
 * Save button of the video factory. After the shared 600 ms guard it shows a loaded interstitial,
 * passing control on to VideoFectoryAdListener. With no ad loaded, the preview stops and the
 * animation type picks the next dialog.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;

public class VideoFectorySaveClickListener implements View.OnClickListener {
    public final VideoFectoryActivity activity;

    public VideoFectorySaveClickListener(VideoFectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - VideoFectoryActivity.getLastClickTime(activity) < 600) {
            return;
        }
        VideoFectoryActivity.setLastClickTime(activity, SystemClock.elapsedRealtime());

        // The interstitial is shown only when already loaded, and its listener continues after
        // dismissal. Otherwise the flow continues at once.
        if (VideoFectoryActivity.getInterstitialAd(activity).isAdLoaded()) {
            VideoFectoryActivity.getInterstitialAd(activity).setAdListener(new VideoFectoryAdListener(this));
            VideoFectoryActivity.getInterstitialAd(activity).show();
        } else if (VideoFectoryActivity.getAnimationType(activity) != 0) {
            activity.stopAnimation();
            activity.showSaveDialog();
        } else {
            activity.stopAnimation();
            activity.showNameDialog();
        }
    }
}
