/*
 * Handles only the dismissal of the interstitial ad for the save click listener that owns it. It
 * stops the activity's animation, then shows either the save dialog or the name dialog; other ad
 * events are ignored.
 */
package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;

public class VideoFectoryAdListener implements InterstitialAdListener {
    public final VideoFectorySaveClickListener owner;

    public VideoFectoryAdListener(VideoFectorySaveClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Animation type 0 leads to the name dialog; any other value goes straight to the save
        // dialog.
        if (VideoFectoryActivity.getAnimationType(owner.activity) != 0) {
            owner.activity.stopAnimation();
            owner.activity.showSaveDialog();
        } else {
            owner.activity.stopAnimation();
            owner.activity.showNameDialog();
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
