/*
 * Subclass of b_2 for HomeActivity that overrides a(int) with an empty body; no other b_2 member
 * is overridden here.
 */
package app.listeners;

import com.lanrovia.lyricalstatus.Activity.HomeActivity;

import e.e.b.b.a.b_2;

/**
 * The constructor discards the activity and a(int) is empty, so nothing is kept or done.
 */
public class HomeAdLoaderListener extends b_2 {
    public HomeAdLoaderListener(HomeActivity homeActivity) {
    }

    @Override
    public void a(int i) {
    }
}
