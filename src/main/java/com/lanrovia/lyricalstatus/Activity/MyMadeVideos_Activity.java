/*
 * Lists the files in the directory that StorageHelper reports, wraps each one as a ClipItem and
 * shows them in a two-column grid next to a Facebook native banner ad. onCreate starts the ad load
 * and a LoadVideosTask. onResume starts another task, so a task runs when the screen is created
 * and each time it comes back. Each task rebuilds the list through loadVideoList off the main
 * thread. Back on the main thread it reverses the list and either swaps in a new VideoAdapter or
 * shows the error text. The ad path runs through NativeAdLoadListener, which gets this activity;
 * showNativeAd hands a loaded ad to inflateAd to build the banner.
 */
package com.lanrovia.lyricalstatus.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.lanrovia.lyricalstatus.R;

import app.listeners.MyMadeVideosItemClickListener;
import app.listeners.NativeAdLoadListener;
import app.media.list.VideoAdapter;
import app.model.ClipItem;
import app.video.imagegen.FileSizeFormatter;
import app.video.imagegen.GridSpacingItemDecoration;
import app.editor.support.StorageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyMadeVideos_Activity extends Activity
{
    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    public TextView errorText;
    public LinearLayout adView,nativeAdContainer,adsLoadingLayout;
    public ProgressBar progressBar;
    public Context context;
    /**
     * The task and the adapter share this list: doInBackground replaces the reference,
     * onPostExecute reverses it in place, and the VideoAdapter built there gets this same list
     * object.
     */
    public ArrayList<ClipItem> videos = new ArrayList<>();
    public NativeBannerAd nativeBannerAd;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout is shown without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_creation);

        adsLoadingLayout = (LinearLayout)findViewById(R.id.adsloading);

        AdInternalSettings.addTestDevice("0bc3ff53-7578-4a6e-9d3d-359fd6536da3");

        nativeBannerAd = new NativeBannerAd(this, "YOUR_PLACEMENT_ID");

        // The listener is given this activity, and loadAd on the next lines starts the request
        // whose outcome reaches it.
        nativeBannerAd.setAdListener(new NativeAdLoadListener(this));

        // load the ad
        nativeBannerAd.loadAd();


        // Must be set before the task starts below, because doInBackground and loadVideoList pass
        // it to StorageHelper.
        context = this;
        RelativeLayout rel_tital = (RelativeLayout) findViewById(R.id.rel_tital);

        FrameLayout frame_back = (FrameLayout) findViewById(R.id.frame_back);
        ImageView iv_back_white = (ImageView) findViewById(R.id.iv_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        errorText = (TextView) findViewById(R.id.tv_error);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);


        // The layout manager and the spacing decoration on the next line both use 2, the grid's
        // column count.
        recyclerView.a(new GridLayoutManager(context, 2));
        recyclerView.a(new GridSpacingItemDecoration(2, 15, true));

        // First load. onResume, which follows onCreate, starts a second task at once. If this one
        // has already filled the list with the same count, that second task reports no change.
        new LoadVideosTask().execute();

    }

    /**
     * Releases any earlier registration first, then inflates nbanner without attaching it and adds
     * it to the container itself, so each call adds one more banner view. Only the title and the
     * call-to-action button are registered as clickable; the icon view is passed on its own.
     */
    public final void inflateAd(NativeBannerAd nativeAd)
    {
        nativeAd.unregisterView();
        nativeAdContainer = (LinearLayout) findViewById(R.id.native_banner_ad_container);

        // Inflate the Ad view.
        adView = (LinearLayout) LayoutInflater.from(MyMadeVideos_Activity.this).inflate(R.layout.nbanner, nativeAdContainer, false);
        nativeAdContainer.addView(adView);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = (RelativeLayout) adView.findViewById(R.id.ad_choices_container);
        // Index 0 puts the AdChoices icon first inside its container.
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = (AdIconView) adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // Without a call to action the button is INVISIBLE rather than GONE, so it still takes its
        // space.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);

    }




    /**
     * These static accessors serve code that holds only an activity reference. getContext returns
     * null until onCreate sets the field.
     */
    public static Context getContext(MyMadeVideos_Activity activity)
    {
        return activity.context;
    }

    public static ArrayList<ClipItem> getVideos(MyMadeVideos_Activity activity)
    {
        return activity.videos;
    }

    public static LinearLayout getAdsLoadingLayout(MyMadeVideos_Activity activity)
    {
        return activity.adsLoadingLayout;
    }

    public static NativeBannerAd getNativeBannerAd(MyMadeVideos_Activity activity)
    {
        return activity.nativeBannerAd;
    }

    public static void showNativeAd(MyMadeVideos_Activity activity, NativeBannerAd nativeAd)
    {
        activity.inflateAd(nativeAd);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        new LoadVideosTask().execute();
    }

    public class LoadVideosTask extends AsyncTask<Void, Void, Boolean>
    {
        /**
         * Captures the outer activity when the task is constructed, so code handed this task, such
         * as the item click listener below, can reach it.
         */
        public MyMadeVideos_Activity activity = MyMadeVideos_Activity.this;


        /**
         * Runs off the main thread and returns whether the grid must be rebuilt. An empty current
         * list always takes the new one. Otherwise the count is the only test: with 5 files before
         * and 5 now it returns false and keeps the old, already reversed list; with 5 before and 6
         * now it replaces the list and returns true.
         */
        @Override
        public Boolean doInBackground(Void... arg0)
        {
            String path = StorageHelper.getVideoDirectory(context);

            ArrayList<ClipItem> videoList = loadVideoList();
            if (videos.isEmpty())
            {
                videos = videoList;
            }
            else
            {
                if (videos.size() == videoList.size())
                {
                    return false;
                }
                else
                {
                    videos = videoList;
                }
            }

            return true;
        }

        /**
         * With false, only the progress bar changes. With true and items, the new list is reversed
         * in place, so the last listed file shows first, and a fresh adapter is built whose click
         * listener receives this task. With true and an empty list, the error text replaces the
         * grid.
         */
        @Override
        public void onPostExecute(Boolean update)
        {
            super.onPostExecute(update);

            if (update == true)
            {
                if (videos.size() > 0)
                {
                    Collections.reverse(videos);

                    progressBar.setVisibility(View.GONE);

                    if (videos.isEmpty())
                    {
                        errorText.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    else
                    {
                        errorText.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        adapter = new VideoAdapter(context, videos, new MyMadeVideosItemClickListener(this));
                        recyclerView.a(adapter);
                    }
                }
                else
                {
                    errorText.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
            // Runs on every path, the false one included, so the spinner from onPreExecute is
            // always hidden.
            progressBar.setVisibility(View.GONE);
        }


        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            // Shown on the main thread before the background work starts; onPostExecute hides it.
            progressBar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds one ClipItem per path returned by FileSizeFormatter.listFiles, in that order. Each
     * name is cut before its last dot and each size is read from disk. An empty listing gives an
     * empty list.
     */
    public final ArrayList<ClipItem> loadVideoList()
    {
        String path = StorageHelper.getVideoDirectory(context);

        ArrayList<ClipItem> data = new ArrayList<>();
        ArrayList<String> videoPaths = new ArrayList<>();
        videoPaths = FileSizeFormatter.listFiles(path);

        for (int i = 0; i < videoPaths.size(); i++)
        {
            String fileName, filePath;
            filePath = videoPaths.get(i);
            // Keeps everything before the last dot, so "clip.mp4" gives "clip". A path with no dot
            // gives -1 here, and substring then throws StringIndexOutOfBoundsException.
            fileName = filePath.substring(0, filePath.lastIndexOf("."));


            // File.length returns 0 for a path that does not exist, and that 0 is stored.
            long videoSize = (new File(filePath)).length();

            // The size is stored as decimal text, so 2048 bytes becomes "2048". The last argument
            // is false for every item.
            data.add(new ClipItem(fileName, filePath, videoSize + "", false));
        }


        return data;
    }
}
