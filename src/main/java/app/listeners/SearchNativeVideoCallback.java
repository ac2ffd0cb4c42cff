/*
 * Subclass of h_2.a_2 for the search results screen; it has no fields, so all instances behave the
 * same.
 */
package app.listeners;

import com.lanrovia.lyricalstatus.Activity.SearchVideoResult;

import e.e.b.b.a.h_2;

/**
 * The constructor ignores its argument, and a() does nothing.
 */
public class SearchNativeVideoCallback extends h_2.a_2 {
    public SearchNativeVideoCallback(SearchVideoResult result) {
    }

    @Override
    public void a() {

    }
}
