/*
 * Subclass of b_2 for the search results screen; the constructor only calls b_2's no-argument
 * constructor, and the override of a(int) ignores its value.
 */
package app.listeners;

import com.lanrovia.lyricalstatus.Activity.SearchVideoResult;

import e.e.b.b.a.b_2;

/**
 * The activity passed in is not stored, and a load failure with any error code changes nothing.
 */
public class SearchAdLoaderListener extends b_2 {

    public SearchAdLoaderListener(SearchVideoResult activity) {
        super();
    }

    @Override
    public void a(int errorCode) {}
}
