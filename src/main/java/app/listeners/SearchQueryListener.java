/*
 * Opens SearchVideoResult with the submitted query text under the "search" extra; typing without
 * submitting does nothing.
 */
package app.listeners;

import android.content.Intent;
import android.widget.SearchView;

import com.lanrovia.lyricalstatus.Activity.MainActivity;
import com.lanrovia.lyricalstatus.Activity.SearchVideoResult;

public class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final MainActivity activity;

    public SearchQueryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Intent i = new Intent(activity, SearchVideoResult.class);
        i.putExtra("search", query);
        activity.startActivity(i);
        // Returning false leaves the SearchView's default submit handling in place as well.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
