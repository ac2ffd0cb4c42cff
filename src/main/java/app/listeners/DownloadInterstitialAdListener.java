/*
 * Listens to interstitial ad events for a download task, and only dismissal does anything: every
 * other callback is empty. Load errors therefore cause no navigation.
 */
package app.listeners;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.lanrovia.lyricalstatus.Activity.downloadinfo;
import com.lanrovia.lyricalstatus.gallery.Gallery_Activity;

public class DownloadInterstitialAdListener implements InterstitialAdListener {
    public final downloadinfo.DownloadTask host;

    public DownloadInterstitialAdListener(downloadinfo.DownloadTask host) {
        this.host = host;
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

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }


    @Override
    public void onInterstitialDismissed(Ad ad) {

        // Once the ad closes, this opens the gallery screen and passes the host activity's video
        // id under the "videoid" extra.
        Intent intent = new Intent(host.activity.getApplicationContext(), Gallery_Activity.class);
        intent.putExtra("videoid", host.activity.videoid);
        host.activity.startActivity(intent);
    }



}
