/*
 * Lists one category's videos. onViewCreated creates the HTTP client and an empty videos list,
 * reads the category from the arguments, then starts LoadVideosTask, which posts it as a form
 * field to ApiUrls.videoUrl in the background and returns the body text or null. On the main
 * thread the task parses the "video" array into VideoInfo objects appended to videos, then
 * setupRecycler attaches a new VideoListAdapter over that list. Swipe-to-refresh rebuilds the
 * adapter through VideoRefreshListener without fetching again.
 */
package app.ui.videolist;

import a.b.h.a.j;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrovia.lyricalstatus.R;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import app.listeners.ApiUrls;
import app.media.list.VideoListAdapter;
import app.model.VideoInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoListFragment extends j {

    /*Lists*/
    public ArrayList<VideoInfo> videos;
    public int categoryId;
    /*Adapters*/
    public VideoListAdapter adapter;
    public RecyclerView recyclerView;
    public OkHttpClient httpClient;
    public SwipeRefreshLayout swipeRefresh;

    public VideoListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup parentViewGroup,
                             Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.main_video_frag, parentViewGroup, false);
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {

        httpClient = new OkHttpClient();

        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh=view.findViewById(R.id.swipeToRefresh);

        swipeRefresh.b(new int[]{R.color.colorAccent});

        videos = new ArrayList<>();

        // Without an arguments bundle getInt throws a NullPointerException; a bundle lacking cid
        // gives 0.
        Bundle bundle = this.mArguments;
        categoryId = bundle.getInt("cid");

        (new LoadVideosTask()).execute();

        Log.i("cid",""+categoryId);
        swipeRefresh.setOnRefreshListener(new VideoRefreshListener(VideoListFragment.this));
    }

    /**
     * Each call replaces the adapter with a new one over the same videos list, so rows already
     * added are shown again, not duplicated.
     */
    public void setupRecycler() {
        adapter = new VideoListAdapter(getContext(), videos);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
    }

    public class LoadVideosTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected String doInBackground(String... strings) {
            String response = null;
            try {
                // The form body is catid=<id>, for example catid=7 for category 7.
                RequestBody body = new FormEncodingBuilder()
                        .add("catid", ""+categoryId)
                        .build();

                Request request = new Request.Builder().url(ApiUrls.videoUrl).post(body)
                        .build();

                // An HTTP error status does not throw, so its body still reaches onPostExecute and
                // fails there as JSON; network failures leave response null.
                Response response1 = httpClient.newCall(request).execute();
                response = response1.body().string();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // the request failed, there is nothing to parse
            if (result == null) {
                // Returning skips setupRecycler, so the RecyclerView gets no adapter until a
                // refresh calls it.
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(result);

                JSONArray videoArray = new JSONArray(jsonObject.getJSONArray("video").toString());

                // A missing key makes getString throw and ends the loop. Items already added stay
                // in the list, and the catch below shows them.
                for (int i = 0; i < videoArray.length(); i++) {
                    JSONObject cat = videoArray.getJSONObject(i);

                    // Keys map in constructor order: video_thumbnail_b to thumbnail, video_preview
                    // to preview, totel_viewer to viewCount.
                    videos.add(new VideoInfo(cat.getString("video_title"),
                            cat.getString("video_thumbnail_b"),
                            cat.getString("video_preview"),
                            cat.getString("video_url"),
                            cat.getString("video_id"),
                            cat.getString("logo"),cat.getString("totel_viewer")));
                }

                setupRecycler();

            } catch (JSONException e) {
                e.printStackTrace();
                // Malformed text or a missing video key also lands here with nothing added, giving
                // an empty list.
                setupRecycler();
            }

        }
    }



}
