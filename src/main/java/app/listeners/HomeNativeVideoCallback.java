/*
 * Nested-class subclass of h_2.a_2 with no fields; any behaviour besides the empty a() is
 * inherited from h_2.a_2.
 */
package app.listeners;

import com.lanrovia.lyricalstatus.Activity.HomeActivity;

import e.e.b.b.a.h_2;

/**
 * Empty a() override. The activity argument is accepted but not kept.
 */
public class HomeNativeVideoCallback extends h_2.a_2 {
    public HomeNativeVideoCallback(HomeActivity activity) {
    }

    @Override
    public void a() {
    }
}
