/*
 * Checks that submitting a search on the browser opens SearchVideoResult, which either lists the
 * matching videos or shows the no-result text. search submits the query and takes the started
 * intent off the application's queue. It then builds the result screen from that intent and waits
 * until either the list or the text becomes visible.
 */
package com.lanrovia.lyricalstatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lanrovia.lyricalstatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchVideoResultTest {

    SearchVideoResult search(MainActivity browser, String query) throws Exception {
        // Passing true submits the query, and the submit is what starts the result screen.
        browser.searchView.setQuery(query, true);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchVideoResult.class.getName(), intent.getComponent().getClassName());
        SearchVideoResult result = Robolectric.buildActivity(SearchVideoResult.class, intent).setup().get();
        // Waits for either outcome, so the same helper serves both hits and no hits.
        ApiServer.await(() -> result.recyclerView.getVisibility() == View.VISIBLE
                || result.noResultText.getVisibility() == View.VISIBLE);
        return result;
    }

    @Test
    public void searchListsTheHitsOrSaysNoneFound() throws Exception {
        MainActivity browser = ApiServer.openBrowser();
        SearchVideoResult hits = search(browser, "lyrics");
        ApiServer.await(() -> hits.recyclerView.getChildCount() == 2);
        assertEquals("Love Song Lyrics", ApiServer.rowText(hits.recyclerView, 0, R.id.name));
        assertEquals("Sad Night Lyrics", ApiServer.rowText(hits.recyclerView, 1, R.id.name));
        assertEquals(View.GONE, hits.noResultText.getVisibility());

        // The same browser is reused; the first intent has already been consumed, so this search
        // reads its own.
        SearchVideoResult none = search(browser, "no such song");
        assertEquals(View.VISIBLE, none.noResultText.getVisibility());
        assertEquals(View.GONE, none.recyclerView.getVisibility());
    }
}
