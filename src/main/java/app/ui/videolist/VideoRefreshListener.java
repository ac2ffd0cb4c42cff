/*
 * On swipe-to-refresh, logs the fragment's current videos list, rebuilds its adapter over that
 * same list without fetching again, and stops the refresh indicator straight away.
 */
package app.ui.videolist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;

public class VideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final VideoListFragment fragment;

    public VideoRefreshListener(VideoListFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        Log.d("listdata", "onRefresh: "+ fragment.videos);

        fragment.setupRecycler();

        fragment.swipeRefresh.setRefreshing(false);
    }
}
