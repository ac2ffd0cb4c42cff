/*
 * Home-screen ad callback. The int-taking callback turns to loading a Facebook interstitial
 * instead, d calls through the activity's Google interstitial, e calls the progress dialog, and
 * the other two do nothing.
 */
package app.listeners;

import com.lanrovia.lyricalstatus.Activity.HomeActivity;

import e.e.b.b.a.b_2;

public class HomeAdCallback extends b_2 {
    public final HomeActivity activity;

    public HomeAdCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void a(int i) {
        this.activity.loadFacebookInterstitial();
    }

    @Override
    public void a() {
    }

    @Override
    public void d() {
        HomeActivity.getGoogleInterstitialAd(this.activity).a.c();
    }

    @Override
    public void e() {
        this.activity.progressDialog.a();
    }

    @Override
    public void c() {
    }
}
