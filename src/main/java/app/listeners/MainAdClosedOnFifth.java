/*
 * Callback given to googleInterstitialAd on the fifth page selection; its a() asks MainActivity to
 * load a Google ad again.
 */
package app.listeners;

import com.lanrovia.lyricalstatus.Activity.MainActivity;

public class MainAdClosedOnFifth extends e.e.b.b.a.b_2 {

    public final MainPagerListener owner;

    public MainAdClosedOnFifth(MainPagerListener owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        MainActivity.loadGoogleAd(owner.activity);
    }
}
