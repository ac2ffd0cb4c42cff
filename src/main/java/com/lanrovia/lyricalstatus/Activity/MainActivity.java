/*
 * Shows the video category browser. onCreate goes fullscreen and starts interstitial and native
 * banner loads. If NetworkUtils reports a network, it runs LoadCategoriesTask; otherwise it shows
 * an internet dialog that cannot be cancelled. The task posts a form to ApiUrls.categoryUrl off
 * the UI thread, then turns each catlist entry into a VideoListFragment tab held by
 * CategoryPagerAdapter. tabLayout follows viewPager, and the search, album and page-change events
 * go to listener classes that are given this activity. Back opens HomeActivity before the default
 * back handling runs.
 */
package com.lanrovia.lyricalstatus.Activity;

import a.b.h.a.B;
import a.b.h.a.j;
import a.b.h.a.q;
import a.b.i.a.m;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.lanrovia.lyricalstatus.R;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import e.e.b.b.a.d_2;
import e.e.b.b.a.g_2;
import app.listeners.ApiUrls;
import app.listeners.MainExitClick;
import app.listeners.MainInterstitialAdListener;
import app.listeners.MainNativeAdListener;
import app.listeners.MainPagerListener;
import app.listeners.OpenMyVideosClick;
import app.listeners.SearchQueryListener;
import app.ui.videolist.VideoListFragment;
import app.editor.support.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends m {

    public SearchView searchView;
    public ImageView albumButton;
    public ViewPager viewPager;
    public TabLayout tabLayout;


    /**
     * Created in onCreate before LoadCategoriesTask is started, since doInBackground uses it.
     */
    public OkHttpClient httpClient;
    /**
     * Replaced on each showInternetDialog call. It is shown from onCreate when there is no
     * network, and again when the fetch returns null.
     */
    public Dialog internetDialog;

    public NativeBannerAd nativeBannerAd;
    public InterstitialAd facebookInterstitialAd;
    public LinearLayout nativeBannerContainer;
    public LinearLayout nativeBannerAdView;
    /**
     * Built once in onCreate, and every later loadGoogleAd request reuses it.
     */
    public d_2 adRequest;

    public g_2 googleInterstitialAd;

    public LinearLayout adsLoadingLayout;


    public int pageSelectCount = 0;

    public static NativeBannerAd getNativeBannerAd(MainActivity mainActivity) {
        return mainActivity.nativeBannerAd;
    }



    public static ViewPager getViewPager(MainActivity mainActivity) {
        return mainActivity.viewPager;
    }

    public static void showNativeBannerAd(MainActivity mainActivity, NativeBannerAd nativeBannerAd) {
        mainActivity.inflateNativeBannerAd(nativeBannerAd);
    }

    /**
     * Sends a new request on the existing interstitial using the shared adRequest. Both are set in
     * onCreate, so calling this before onCreate runs fails.
     */
    public static void loadGoogleAd(MainActivity mainActivity) {
        mainActivity.googleInterstitialAd.a(mainActivity.adRequest);
    }

    public static InterstitialAd getFacebookInterstitial(MainActivity mainActivity) {
        return mainActivity.facebookInterstitialAd;
    }

    public static LinearLayout getAdsLoadingLayout(MainActivity mainActivity) {
        return mainActivity.adsLoadingLayout;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        adsLoadingLayout = findViewById(R.id.adsloading);



        /** facebook ads start */
        AdInternalSettings.addTestDevice("YOUR_FB_TEST_DEVICE_ID_MAIN");
        loadFacebookInterstitial();


        /** google ads start */

        googleInterstitialAd = new g_2(this.getApplicationContext());

        d_2.a_2 requestBuilder = new d_2.a_2();
        requestBuilder.a.a("YOUR_ADMOB_TEST_DEVICE_ID");
        // The built request is stored in adRequest so loadGoogleAd can send it again later.
        adRequest = requestBuilder.a();

        googleInterstitialAd.a("YOUR_ADMOB_MAIN_INTERSTITIAL_ID");
        googleInterstitialAd.a(adRequest);


        nativeBannerAd = new NativeBannerAd(MainActivity.this, "YOUR_FB_MAIN_NATIVE_BANNER_ID");
        // The listener is set before loadAd, so the first load result reaches
        // MainNativeAdListener.
        nativeBannerAd.setAdListener(new MainNativeAdListener(this));
        /** loading initial ads */
        nativeBannerAd.loadAd();




        httpClient = new OkHttpClient();
        albumButton = (ImageView) findViewById(R.id.album);
        searchView = (SearchView) findViewById(R.id.searchvideo);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        LinearLayout searchViewLayout = (LinearLayout) findViewById(R.id.searchviewlayout);


        /**webservice call for categories*/
        if (NetworkUtils.isNetworkAvailable(this)){
            new LoadCategoriesTask().execute();
        } else {
            showInternetDialog();

        }




        albumButton.setOnClickListener(new OpenMyVideosClick(this));


        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // Tabs are linked to viewPager before any adapter exists. The titles appear once
        // onPostExecute sets the adapter.
        tabLayout.a(viewPager);
        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        viewPager.c(new MainPagerListener(this));


    }

    /**
     * Puts a new object in facebookInterstitialAd. reloadFacebookInterstitial reuses that object
     * instead of creating another.
     */
    public void loadFacebookInterstitial(){
        facebookInterstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_FB_MAIN_INTERSTITIAL_ID");
        facebookInterstitialAd.loadAd();
        facebookInterstitialAd.setAdListener(new MainInterstitialAdListener(this));
    }

    /**
     * Reads the field without a null check, so loadFacebookInterstitial must have run first.
     */
    public void reloadFacebookInterstitial(){
        facebookInterstitialAd.loadAd();
    }

    /**
     * setCancelable is false, so back does not dismiss this dialog. Only the exit button, through
     * MainExitClick, is wired.
     */
    public void showInternetDialog() {
        internetDialog = new Dialog(MainActivity.this);
        internetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        internetDialog.setContentView(R.layout.dailog_check_internetconnection);
        internetDialog.setCancelable(false);
        internetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button exit = internetDialog.findViewById(R.id.exit);

        exit.setOnClickListener(new MainExitClick(this));

        internetDialog.show();
    }


    @Override
    public void onBackPressed() {
        // HomeActivity is started before super.onBackPressed, whose default behaviour finishes
        // this activity.
        Intent intent = new Intent(MainActivity.this, HomeActivity.class);
        startActivity(intent);
        super.onBackPressed();
    }




    /**
     * onCreate starts this once, and only when a network is available.
     */
    public class LoadCategoriesTask extends AsyncTask<String, String, String> {


        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public String doInBackground(String... voids) {

            // res stays null if the call or the body read throws, and onPostExecute treats null as
            // no connection.
            String res = null;
            try {
                // The form carries a single field, userid.
                RequestBody formBody = new FormEncodingBuilder()
                        .add("userid", "")
                        .build();

                Request request = new Request.Builder()
                        .url(ApiUrls.categoryUrl)
                        .post(formBody)
                        .build();

                // execute blocks until the response arrives. That is allowed here because
                // doInBackground runs off the UI thread.
                Response response = httpClient.newCall(request).execute();
                res = response.body().string();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return res;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);

            CategoryPagerAdapter categoryPagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager());
            // Null means the request threw. The internet dialog is shown and no adapter is set.
            if (s == null){
                showInternetDialog();
            } else {

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // catlist must be an array of objects with string fields cid and
                    // category_name, and a missing key makes the JSONException path skip setting
                    // the adapter. For example, {"catlist":[{"cid":"3","category_name":"Love"}]}
                    // gives one tab titled Love whose fragment gets cid 3.
                    JSONArray jsonArray = new JSONArray(jsonObject.getJSONArray("catlist").toString());

                    for (int i = 0; i < jsonArray.length(); i++){
                        /**getting category id and name from jsonObject */
                        JSONObject object = jsonArray.getJSONObject(i);
                        String cid = object.getString("cid");
                        String category_name = object.getString("category_name");

                        VideoListFragment videoListFragment = new VideoListFragment();
                        // cid arrives as text and must be the decimal form of an int, such as "3"
                        // becoming 3.
                        int categoryId = Integer.parseInt(cid);
                        // The fragment reads its category id back under "cid".
                        Bundle arguments = new Bundle();
                        arguments.putInt("cid", categoryId);
                        videoListFragment.setArguments(arguments);

                        // The three lists grow together, so index i in each one refers to the same
                        // category.
                        categoryPagerAdapter.fragments.add(videoListFragment);
                        categoryPagerAdapter.titles.add(category_name);
                        categoryPagerAdapter.categoryIds.add(categoryId);
                    }
                    /**setting catPagerAdapter to view pager */
                    getViewPager(MainActivity.this).a(categoryPagerAdapter);
                    getViewPager(MainActivity.this).g(categoryPagerAdapter.a());


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    //------- Adapter --------



    public class CategoryPagerAdapter extends B {
        /**
         * Filled only by onPostExecute before the adapter is attached. All three lists share the
         * same index order.
         */
        public final List<j> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();
        public final List<Integer> categoryIds = new ArrayList<>();

        public CategoryPagerAdapter(q fm) {
            super(fm);
        }

        @Override
        public int a() {
            // The page count is fragments.size(). titles must be at least as long, or getPageTitle
            // throws IndexOutOfBoundsException.
            return fragments.size();
        }

        @Override
        public j getItem(int position) {
            // Returns the same stored fragment each time instead of creating a new one per call.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }

    /**
     * Adds one new nbanner view to native_banner_ad_container on each call, leaving any earlier
     * children in place.
     */
    public final void inflateNativeBannerAd(final NativeBannerAd nativeBannerAd) {

        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeBannerContainer = (LinearLayout) findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        nativeBannerAdView = (LinearLayout) inflater.inflate(R.layout.nbanner, nativeBannerContainer, false);
        nativeBannerContainer.addView(nativeBannerAdView);

        // Create native UI using the ad metadata.
        RelativeLayout adChoicesContainer = (RelativeLayout) nativeBannerAdView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeBannerAd, true);
        // Index 0 puts the AdChoices view ahead of the container's other children.
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = (TextView) nativeBannerAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) nativeBannerAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) nativeBannerAdView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = (AdIconView) nativeBannerAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) nativeBannerAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // When the ad has no call to action, the button is hidden but keeps its space.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Clicks are registered only on the title and the call-to-action button.
        nativeBannerAd.registerViewForInteraction(nativeBannerAdView, nativeAdIconView, clickableViews);
    }






}
