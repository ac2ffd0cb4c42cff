package app.listeners;

import com.lanrovia.lyricalstatus.Activity.SearchVideoResult;

import e.e.b.b.a.h_2;

/**
 * The constructor ignores its argument, and a() does nothing.
 */
public class SearchVideoResultAdListener extends h_2.a_2 {
    public SearchVideoResultAdListener(SearchVideoResult result) {
    }

    @Override
    public void a() {

    }
}
