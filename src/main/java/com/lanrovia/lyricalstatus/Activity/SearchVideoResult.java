/*
 * Posts the search text from the intent to the search endpoint and shows the videos in the JSON
 * reply as a list, with a native ad in a container. onCreate starts the ad load and a SearchTask.
 * doInBackground returns the raw body or null; onPostExecute appends to the videos list the
 * VideoListAdapter was built on, then passes the adapter and a LinearLayoutManager to the view. A
 * null body leads to the adapter's no-internet dialog, and an empty array shows the no-result
 * text. Ad callbacks reach populateUnifiedAd through populateAdViewStatic.
 */
package com.lanrovia.lyricalstatus.Activity;

import a.b.i.a.m;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lanrovia.lyricalstatus.R;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import app.listeners.ApiUrls;
import app.listeners.SearchNativeAdListener;
import app.listeners.SearchAdLoaderListener;
import app.listeners.SearchNativeVideoCallback;
import app.media.list.VideoListAdapter;
import app.model.VideoInfo;

import e.e.b.b.a.b.j;
import e.e.b.b.a.d_2;
import e.e.b.b.a.i;
import e.e.b.b.f.a.AZ;
import e.e.b.b.f.a.Na;
import e.e.b.b.f.a.Te;
import e.e.b.b.f.a.VZ;
import e.e.b.b.f.a.Vb;
import e.e.b.b.f.a.bc;
import e.e.b.b.f.a.daa;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchVideoResult extends m
{


    public RecyclerView recyclerView;
    public VideoListAdapter adapter;
    public OkHttpClient httpClient;
    public String searchQuery;
    /**
     * The one list the adapter gets. onPostExecute appends to it, so results reach the adapter
     * without handing it a new list.
     */
    public ArrayList<VideoInfo> videos;
    public TextView noResultText;

    /**
     * Each build step is in its own try, so a RemoteException is logged and the rest continue. The
     * container goes to SearchNativeAdListener.
     */
    public void loadNativeAd(final LinearLayout linearLayout) {
        e.e.b.b.a.d.a_2.a((Object) this, (Object) "context cannot be null");
        daa adLoaderBuilder = VZ.a.c.a(this, "YOUR_SEARCH_AD_UNIT_ID", new Te());
        SearchNativeAdListener adLoadedListener = new SearchNativeAdListener(this, linearLayout);
        try {
            adLoaderBuilder.a(new bc(adLoadedListener));
        } catch (RemoteException e1) {
            e.e.b.b.a.d.a_2.d("Failed to add google native ad listener", e1);
        }
        e.e.b.b.a.b.c_2.a_2 optionsBuilder = new e.e.b.b.a.b.c_2.a_2();
        optionsBuilder.d = new i.a_2().a();
        e.e.b.b.a.b.c_2 nativeAdOptions = optionsBuilder.a();
        try {
            adLoaderBuilder.a(new Na(nativeAdOptions));
        } catch (RemoteException e2) {
            e.e.b.b.a.d.a_2.d("Failed to specify native ad options", e2);
        }
        SearchAdLoaderListener adListener = new SearchAdLoaderListener(this);
        try {
            adLoaderBuilder.b(new AZ(adListener));
        } catch (RemoteException e3) {
            e.e.b.b.a.d.a_2.d("Failed to set AdListener.", e3);
        }
        e.e.b.b.a.c_2 adLoader = null;
        try {
            adLoader = new e.e.b.b.a.c_2(this, adLoaderBuilder.ca());
        } catch (RemoteException e4) {
            e.e.b.b.a.d.a_2.c("Failed to build AdLoader.", e4);
        }
        d_2.a_2 requestBuilder = new d_2.a_2();
        requestBuilder.a.a("8B53B8BB88A3BD0535AA099BF5C3F6DB");
        // A loader that failed to build stays null, and no ad is asked for.
        if (adLoader != null) {
            adLoader.a(requestBuilder.a());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_search_video_result);

        loadNativeAd((LinearLayout) findViewById(R.id.native_ad_container));

        // One client for this screen, used by SearchTask.
        httpClient = new OkHttpClient();

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        noResultText = (TextView) findViewById(R.id.nofound);

        videos = new ArrayList<VideoInfo>();

        // Null when the intent has no "search" extra.
        searchQuery = getIntent().getStringExtra("search");

        // The task starts before the adapter exists. onPostExecute, however, is posted to the main
        // thread, which stays in onCreate until it returns, so the adapter built on the next lines
        // is there when results arrive.
        new SearchTask().execute();

        adapter = new VideoListAdapter(this, videos);

        // The empty-string concatenation logs a null query as "null".
        Log.i("search" , ""+searchQuery);
    }

    public class SearchTask extends AsyncTask<String, String, String>
    {

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
        }


        /**
         * Sends the query by POST as a form field named search and returns the body text as it is,
         * whatever the HTTP status. Any exception, network or otherwise, is printed and gives
         * null.
         */
        @Override
        public String doInBackground(String... params)
        {
            String data = null;
            try
            {
                RequestBody mFormdata = new FormEncodingBuilder()
                        .add("search", searchQuery)
                        .build();
                Request request = new Request.Builder()
                        .url(ApiUrls.searchUrl)
                        .post(mFormdata)
                        .build();
                Response response = httpClient.newCall(request).execute();
                data = response.body().string();
            }
            catch (final Exception io)
            {
                io.printStackTrace();
            }

            return data;
        }

        /**
         * For example, {"video":[{…},{…}]} makes the list visible and adds two VideoInfo entries,
         * {"video":[]} shows the no-result text and adds none, and a body without a video array
         * goes to the catch.
         */
        @Override
        public void onPostExecute(String s)
        {
            super.onPostExecute(s);

            // The request failed, there is nothing to parse: the no-internet dialog shows instead
            if (s == null)
            {
                adapter.showNoInternetDialog();
                return;
            }

            try
            {
                JSONObject obj = (JSONObject) new JSONObject(s);
                // The array is copied by serializing it and parsing it again, and the loop reads
                // from the copy.
                JSONArray dataJsonArr = new JSONArray((obj.getJSONArray("video")).toString());
                if (dataJsonArr.length() > 0)
                {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                else
                {
                    noResultText.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < dataJsonArr.length(); i++)
                {
                    JSONObject dataObj = dataJsonArr.getJSONObject(i);
                    // Every key is required as spelled in the response. One missing key stops the
                    // loop and keeps the entries added so far, which the catch below shows.
                    videos.add(new VideoInfo(dataObj.getString("video_title"), dataObj.getString("video_thumbnail_b"), dataObj.getString("video_preview"), dataObj.getString("video_url"), dataObj.getString("video_id"), dataObj.getString("logo"), dataObj.getString("totel_viewer")));
                }
                // The catch below makes these same two calls with the adapter and a new
                // LinearLayoutManager, whose default orientation is vertical. Entries added before
                // a parse error therefore get the same setup.
                recyclerView.a(adapter);

                LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getApplicationContext());
                recyclerView.a(horizontalLayoutManager);


            }
            catch (JSONException e)
            {
                e.printStackTrace();
                recyclerView.a(adapter);
                recyclerView.a(new LinearLayoutManager(getApplicationContext()));
            }

        }
    }

    public static void populateAdViewStatic(SearchVideoResult activity, j nativeAd, UnifiedNativeAdView adView) {
        activity.populateUnifiedAd(nativeAd, adView);
    }

    /**
     * The headline becomes an endless single-line marquee, set selected so it scrolls, before the
     * ad fields are filled. The cast to Vb below requires the ad object to be a Vb.
     */
    public final void populateUnifiedAd(j nativeAd, UnifiedNativeAdView adView) {

        nativeAd.h().a(new SearchNativeVideoCallback(this));

        TextView tv = (TextView) adView.findViewById(R.id.ad_headline);
        tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv.setSingleLine(true);
        tv.setMarqueeRepeatLimit(-1);
        tv.setSelected(true);

        adView.d(adView.findViewById(R.id.ad_headline));
        adView.b(adView.findViewById(R.id.ad_body));
        adView.c(adView.findViewById(R.id.ad_call_to_action));
        adView.e(adView.findViewById(R.id.ad_app_icon));
        adView.g(adView.findViewById(R.id.ad_price));
        adView.h(adView.findViewById(R.id.ad_stars));
        adView.i(adView.findViewById(R.id.ad_store));

        ((TextView) adView.d()).setText(nativeAd.d());
        ((TextView) adView.b()).setText(nativeAd.b());
        ((Button) adView.c()).setText(nativeAd.c());

        // With no value there the view is set GONE; otherwise it gets the drawable and is shown.
        if (((Vb)nativeAd).c == null) {
            adView.e().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.e()).setImageDrawable(
                    ((Vb)nativeAd).c.b);
            adView.e().setVisibility(View.VISIBLE);
        }

        adView.a(nativeAd);
    }
}
