/*
 * Runs the home screen. onCreate goes fullscreen, reads an API root from a native library into
 * EditorState.apiRoot, starts several ad loads, shows a progress HUD labelled "Ads Loading", and
 * wires the start and creation buttons to listener classes. Those listeners and the ad callbacks
 * are given this activity and reach its fields through the static accessors, so clicks, ad events
 * and permission results all return to this one instance. A storage permission result with code
 * 101 opens MainActivity and one with code 102 opens MyMadeVideos_Activity, but only when both
 * storage permissions are held. Back opens a rating dialog that cannot be cancelled, and onDestroy
 * releases the Facebook ad objects.
 */
package com.lanrovia.lyricalstatus.Activity;

import a.b.i.a.m;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lanrovia.lyricalstatus.R;

import e.e.b.b.a.b.c_2;
import e.e.b.b.a.b.j;
import e.e.b.b.a.d_2;
import e.e.b.b.a.g_2;
import e.e.b.b.a.h_2;
import e.e.b.b.a.i;
import e.e.b.b.f.a.AZ;
import e.e.b.b.f.a.Na;
import e.e.b.b.f.a.Te;
import e.e.b.b.f.a.VZ;
import e.e.b.b.f.a.Vb;
import e.e.b.b.f.a.Ya;
import e.e.b.b.f.a.bc;
import e.e.b.b.f.a.daa;
import e.g.a.e_2;
import e.g.a.f_2;
import app.listeners.HomeAdCallback;
import app.listeners.HomeNativeVideoCallback;
import app.listeners.HomeCreationClickListener;
import app.listeners.HomeThankYouAdCallback;
import app.listeners.HomeAdLoaderListener;
import app.listeners.HomeNativeAdListener;
import app.listeners.HomeStartClickListener;
import app.listeners.InterstitialAdHandler;
import app.listeners.NativeAdHandler;
import app.listeners.RateAppClickListener;
import app.status.maker.helpers.RatingCancelClickListener;
import app.editor.support.EditorState;
import app.video.imagegen.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends m {

    public ImageView startButton, creationButton;
    /**
     * Set to this in onCreate. The permission check, toasts and intents all use it, so it is null
     * before onCreate runs.
     */
    public Context context;
    /**
     * onRequestPermissionsResult matches these two request codes. 102 leads to
     * MyMadeVideos_Activity and 101 to MainActivity. If they were equal, the mainRequestCode
     * branch would always win because it is tested first.
     */
    public int myVideosRequestCode = 102;
    public int mainRequestCode = 101;



    public NativeBannerAd nativeBannerAd;
    /**
     * Stays null until loadFacebookInterstitial runs, which is why onDestroy checks it for null.
     */
    public InterstitialAd facebookInterstitialAd;
    /**
     * loadGoogleInterstitial puts a new instance here on each call. getGoogleInterstitialAd
     * returns whichever instance is current when it is called.
     */
    public g_2 googleInterstitialAd;

    /**
     * Created and loaded once in onCreate. Listeners reach it through
     * getFacebookStartInterstitialAd.
     */
    public InterstitialAd facebookStartInterstitialAd;
    /**
     * Created once in onCreate with HomeThankYouAdCallback attached. loadThankYouAd and
     * showThankYouAd both work on this same instance.
     */
    public g_2 googleThankYouAd;
    /**
     * Stays 0 until setLastClickTime stores a value.
     */
    public long lastClickTime = 0L;

    /**
     * hasPermissions must pass for both entries before either result activity is started.
     */
    public String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Null until back is first pressed. Each showRatingDialog call replaces it with a new Dialog.
     */
    public Dialog ratingDialog;
    public RelativeLayout thankYouLayout;
    public LinearLayout adsLoadingLayout;
    public LinearLayout nativeBannerContainer;
    public LinearLayout nativeBannerAdView;
    /**
     * Keeps the HUD built in onCreate reachable after onCreate returns.
     */
    public f_2 progressDialog;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code is ignored. The check runs on storagePermissions, since an
        // interrupted request returns empty arrays.
        if (requestCode == mainRequestCode){
            if (PermissionUtils.hasPermissions(context,storagePermissions)){
                startActivity(new Intent(context, MainActivity.class));
            }else{
                Toast.makeText(context, PermissionUtils.permissionDeniedMessage, Toast.LENGTH_SHORT).show();
            }
        }
        else if (requestCode == myVideosRequestCode){
            if (PermissionUtils.hasPermissions(context,storagePermissions)){
                startActivity(new Intent(context, MyMadeVideos_Activity.class));
            }else{
                Toast.makeText(context, PermissionUtils.permissionDeniedMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Resolved in the libraries loaded by the static block below. That block runs at class
     * initialization, so the libraries are loaded before onCreate can call this.
     */
    public static native String URLroot();
    static {
        // A library that cannot be found throws UnsatisfiedLinkError, and the class then fails to
        // initialize.
        System.loadLibrary("NativeImageProcessor");
        System.loadLibrary("hello-jni");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context = this;
        // The native value is Base64 text decoded as UTF-8. Any failure is swallowed and leaves
        // apiRoot as it was.
        try {
            EditorState.apiRoot = new String(Base64.decode(URLroot(), Base64.DEFAULT), "UTF-8");
        }catch (Exception ex){}

        adsLoadingLayout = findViewById(R.id.adsloading);
        AdInternalSettings.addTestDevice("YOUR_FB_TEST_DEVICE_ID_HOME");
        // Loading starts here; showing the ad is left to whoever obtains it through
        // getFacebookStartInterstitialAd.
        facebookStartInterstitialAd = new InterstitialAd(this, "YOUR_FB_HOME_START_INTERSTITIAL_ID");
        facebookStartInterstitialAd.loadAd();

        // Creates googleInterstitialAd and sends its first request before the HUD appears.
        loadGoogleInterstitial();


        // Configure the progress HUD and show it unless it is already showing
        f_2 hud = new f_2(this);
        hud.a(f_2.b_2.SPIN_INDETERMINATE);
        f_2.a_2 labelDialog = hud.a;
        // The label text is stored on the dialog in every case. The label view is updated only if
        // it already exists, so a null view is skipped without error.
        labelDialog.f = "Ads Loading";
        TextView labelView = labelDialog.d;
        if (labelView != null) {
            labelView.setText("Ads Loading");
            labelDialog.d.setVisibility(View.VISIBLE);
        }
        f_2.a_2 detailsDialog = hud.a;
        // Same pattern for the detail text: it is always stored, and the view is only touched when
        // it is non-null.
        detailsDialog.g = "Please wait";
        TextView detailsView = detailsDialog.e_3;
        if (detailsView != null) {
            detailsView.setText("Please wait");
            detailsDialog.e_3.setVisibility(View.VISIBLE);
        }
        // The user may cancel the HUD, and no listener runs when that happens.
        hud.a.setCancelable(true);
        hud.a.setOnCancelListener(null);
        hud.f = 10;
        hud.a(0.5f);
        Dialog hudDialog = hud.a;
        // Nothing changes if the dialog already shows. Otherwise it is shown at once when h is 0,
        // or shown after h milliseconds by a runnable posted on a new Handler.
        if (hudDialog == null || !hudDialog.isShowing()) {
            hud.j = false;
            if (hud.h == 0) {
                hud.a.show();
            } else {
                // Delay showing by the grace period
                hud.i = new Handler();
                hud.i.postDelayed(new e_2(hud), hud.h);
            }
        }
        this.progressDialog = hud;

        //for facebook
        nativeBannerAd = new NativeBannerAd(this, "YOUR_FB_HOME_NATIVE_BANNER_ID");
        // The listener is attached before loadAd, so no load event can arrive before it is in
        // place.
        nativeBannerAd.setAdListener(new NativeAdHandler(this));
        nativeBannerAd.loadAd();

        // The load callback is attached before loadThankYouAd so the first load result reaches
        // HomeThankYouAdCallback.
        thankYouLayout = findViewById(R.id.thankyou);
        googleThankYouAd = new g_2(this);
        googleThankYouAd.a("YOUR_ADMOB_THANK_YOU_INTERSTITIAL_ID");
        googleThankYouAd.a(new HomeThankYouAdCallback(this));
        loadThankYouAd();


        startButton = findViewById(R.id.iv_start);
        creationButton = findViewById(R.id.iv_creation);
        // Each click listener gets this activity as its only argument.
        startButton.setOnClickListener(new HomeStartClickListener(this));
        creationButton.setOnClickListener(new HomeCreationClickListener(this));

    }

    /**
     * These static accessors read each field at call time. For example, after
     * loadGoogleInterstitial runs again, getGoogleInterstitialAd returns the new instance and not
     * the old one.
     */
    public static g_2 getGoogleInterstitialAd(HomeActivity activity) {
        return activity.googleInterstitialAd;
    }

    public static InterstitialAd getFacebookInterstitialAd(HomeActivity activity) {
        return activity.facebookInterstitialAd;
    }

    /**
     * Returns null until showRatingDialog has run at least once.
     */
    public static Dialog getRatingDialog(HomeActivity activity) {
        return activity.ratingDialog;
    }

    /**
     * Sends a new request on the existing googleThankYouAd. The callback attached in onCreate
     * stays in place.
     */
    public static void requestThankYouAd(HomeActivity activity) {
        activity.loadThankYouAd();
    }

    public static LinearLayout getAdsLoadingLayout(HomeActivity activity) {
        return activity.adsLoadingLayout;
    }

    public static NativeBannerAd getNativeBannerAd(HomeActivity activity) {
        return activity.nativeBannerAd;
    }

    /**
     * Returns the value last stored by setLastClickTime, or 0 if nothing has been stored yet.
     */
    public static long getLastClickTime(HomeActivity activity) {
        return activity.lastClickTime;
    }

    public static InterstitialAd getFacebookStartInterstitialAd(HomeActivity activity) {
        return activity.facebookStartInterstitialAd;
    }

    public static g_2 getGoogleThankYouAd(HomeActivity activity) {
        return activity.googleThankYouAd;
    }

    /**
     * Does nothing unless googleThankYouAd is non-null and its a() check returns true.
     */
    public static void showThankYouAd(HomeActivity activity) {
        g_2 thankYouAd = activity.googleThankYouAd;
        if (thankYouAd != null && thankYouAd.a()) {
            activity.googleThankYouAd.a.c();
        }
    }

    /**
     * Forwards to populateUnifiedAdView. That method reads the first entry of the ad's b list
     * whenever the video check is false.
     */
    public static void showUnifiedNativeAd(HomeActivity activity, j nativeAd, UnifiedNativeAdView adView) {
        activity.populateUnifiedAdView(nativeAd, adView);
    }

    public static void showNativeBannerAd(HomeActivity activity, NativeBannerAd nativeBannerAd) {
        activity.inflateNativeBannerAd(nativeBannerAd);
    }

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    public static long setLastClickTime(HomeActivity activity, long lastClickTime){
        activity.lastClickTime = lastClickTime;
        return lastClickTime;
    }

    /**
     * With no active network, getActiveNetworkInfo returns null and this returns false. Otherwise
     * the result is whether that network reports connected.
     */
    public static boolean isNetworkConnected(HomeActivity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Puts a new object in facebookInterstitialAd on each call. onDestroy releases only the
     * instance held at that time.
     */
    public void loadFacebookInterstitial() {
        this.facebookInterstitialAd = new InterstitialAd(this, "YOUR_FB_HOME_INTERSTITIAL_ID");
        facebookInterstitialAd.loadAd();
        facebookInterstitialAd.setAdListener(new InterstitialAdHandler(this));
    }


    /**
     * Creates a new instance, sets its unit, sends one request that carries a test-device id, and
     * only then attaches HomeAdCallback.
     */
    public void loadGoogleInterstitial() {
        this.googleInterstitialAd = new g_2(this);
        this.googleInterstitialAd.a("YOUR_ADMOB_HOME_INTERSTITIAL_ID");
        g_2 interstitialAd = this.googleInterstitialAd;
        d_2.a_2 requestBuilder = new d_2.a_2();
        // The same test-device id is added to every request built in this class.
        requestBuilder.a.a("YOUR_ADMOB_TEST_DEVICE_ID");
        d_2 adRequest = requestBuilder.a();
        interstitialAd.a.a(adRequest.a);
        this.googleInterstitialAd.a(new HomeAdCallback(this));
    }


    /**
     * Builds a fresh dialog on each call and starts a native ad load into it. Because
     * setCancelable is false, back presses and outside taps do not dismiss it; only the listeners
     * on the two buttons remain.
     */
    public void showRatingDialog() {
        ratingDialog = new Dialog(HomeActivity.this);
        ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ratingDialog.setContentView(R.layout.rating_dailog_home_activity);
        ratingDialog.setCancelable(false);
        // The window background is transparent, so only the dialog layout's own drawing shows.
        ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The container is looked up inside the dialog and not the activity, so
        // HomeNativeAdListener places the ad inside this dialog.
        loadGoogleNativeAd(ratingDialog.findViewById(R.id.native_ad_container));

        Button rate = ratingDialog.findViewById(R.id.iv_rate);
        Button cancel = ratingDialog.findViewById(R.id.iv_cancle);

        rate.setOnClickListener(new RateAppClickListener(this));
        cancel.setOnClickListener(new RatingCancelClickListener(this));
        ratingDialog.show();
    }



    /**
     * Binds a loaded native ad to adView. It registers asset views, fills in text and images,
     * hides optional assets the ad lacks, and hands the ad to the view last.
     */
    public final void populateUnifiedAdView(j nativeAd, UnifiedNativeAdView adView) {

        // The video callback is attached before the media branch below is chosen.
        h_2 videoController = nativeAd.h();


        videoController.a(new HomeNativeVideoCallback(this));


        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);


        // When videoController.a() is true, the media view is registered and the static image is hidden.
        // Otherwise the image view is registered and gets the first entry of b, so b must not be
        // empty.
        if (videoController.a()) {
            adView.a(mediaView);

            mainImageView.setVisibility(View.GONE);
        }

        else {
            adView.f(mainImageView);

            mediaView.setVisibility(View.GONE);


            mainImageView.setImageDrawable(((Ya) ((Vb) nativeAd).b.get(0)).b);
        }


        // Every asset view is looked up by resource id inside adView itself, not in the activity
        // layout.
        adView.d(adView.findViewById(R.id.ad_headline));
        adView.b(adView.findViewById(R.id.ad_body));
        adView.c(adView.findViewById(R.id.ad_call_to_action));
        adView.e(adView.findViewById(R.id.ad_app_icon));
        adView.g(adView.findViewById(R.id.ad_price));
        adView.h(adView.findViewById(R.id.ad_stars));
        adView.i(adView.findViewById(R.id.ad_store));
        adView.a((View) adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.d()).setText(nativeAd.d());

        ((TextView) adView.b()).setText(nativeAd.b());
        ((Button) adView.c()).setText(nativeAd.c());


        // A missing icon is hidden with GONE, which frees its space. The optional assets below use
        // INVISIBLE, which keeps their space in the layout.
        if (((Vb) nativeAd).c == null) {
            adView.e().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.e()).setImageDrawable(
                    ((Vb) nativeAd).c.b);
            adView.e().setVisibility(View.VISIBLE);
        }


        if (nativeAd.e() == null) {
            adView.f().setVisibility(View.INVISIBLE);
        } else {
            adView.f().setVisibility(View.VISIBLE);
            ((TextView) adView.f()).setText(nativeAd.e());
        }

        if (nativeAd.g() == null) {
            adView.h().setVisibility(View.INVISIBLE);
        } else {
            adView.h().setVisibility(View.VISIBLE);
            ((TextView) adView.h()).setText(nativeAd.g());
        }


        if (nativeAd.f() == null) {
            adView.g().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.g())
                    .setRating(nativeAd.f().floatValue());
            adView.g().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.a().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.a()).setText(nativeAd.a());
            adView.a().setVisibility(View.VISIBLE);
        }

        // Registration of the ad comes only after every asset view has been set.
        adView.a(nativeAd);

    }
    /**
     * The Facebook interstitials and the native banner are destroyed here.
     */
    @Override
    public void onDestroy() {
        // Each ad object is checked for null because some are created only on demand, such as
        // facebookInterstitialAd by loadFacebookInterstitial.
        if (facebookStartInterstitialAd != null) {
            facebookStartInterstitialAd.destroy();
        }
        if (facebookInterstitialAd != null) {
            facebookInterstitialAd.destroy();
        }
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        
        super.onDestroy();
    }

    /**
     * Each call adds one new nbanner view to native_banner_ad_container and leaves the earlier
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
        // Index 0 puts the AdChoices view first among the container's children.
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = (TextView) nativeBannerAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) nativeBannerAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) nativeBannerAdView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = (AdIconView) nativeBannerAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) nativeBannerAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the button are registered as clickable. The icon view is passed
        // separately.
        nativeBannerAd.registerViewForInteraction(nativeBannerAdView, nativeAdIconView, clickableViews);
    }


    /**
     * Builds a native ad loader step by step. A step that throws RemoteException is logged and
     * skipped, so a loader can still be built with only part of its setup. A loaded ad goes to
     * HomeNativeAdListener together with container.
     */
    public void loadGoogleNativeAd(LinearLayout container) {

        e.e.b.b.a.d.a_2.a((Object) this, (Object) "context cannot be null");
        daa adLoaderBuilder = VZ.a.c.a(this, "YOUR_ADMOB_NATIVE_AD_UNIT_ID", new Te());
        HomeNativeAdListener nativeAdListener = new HomeNativeAdListener(this, container);
        try {
            adLoaderBuilder.a(new bc(nativeAdListener));
        } catch (RemoteException ex) {
            e.e.b.b.a.d.a_2.d("Failed to add google native ad listener", ex);
        }

        c_2.a_2 optionsBuilder = new c_2.a_2();
        optionsBuilder.d = new i.a_2().a();
        c_2 nativeAdOptions = optionsBuilder.a();

        try {
            adLoaderBuilder.a(new Na(nativeAdOptions));
        } catch (RemoteException ex) {
            e.e.b.b.a.d.a_2.d("Failed to specify native ad options", ex);
        }
        HomeAdLoaderListener adListener = new HomeAdLoaderListener(this);
        try {
            adLoaderBuilder.b(new AZ(adListener));
        } catch (RemoteException ex) {
            e.e.b.b.a.d.a_2.d("Failed to set AdListener.", ex);
        }

        e.e.b.b.a.c_2 adLoader;
        try {
            adLoader = new e.e.b.b.a.c_2(this, adLoaderBuilder.ca());
        } catch (RemoteException ex) {
            e.e.b.b.a.d.a_2.c("Failed to build AdLoader.", ex);
            adLoader = null;
        }
        d_2.a_2 requestBuilder = new d_2.a_2();
        requestBuilder.a.a("YOUR_ADMOB_TEST_DEVICE_ID");
        // A loader that failed to build stays null, and no ad is asked for.
        if (adLoader != null) {
            adLoader.a(requestBuilder.a());
        }

        // This is logged whether or not a request was actually sent.
        Log.d("ads", "showGOOGLEAdvance: ");

    }


    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so back shows the rating dialog and does not finish
        // the activity.
        showRatingDialog();

    }


    /**
     * Sends another request on the existing googleThankYouAd. onCreate must create that object
     * first, or reading its field throws NullPointerException.
     */
    public final void loadThankYouAd(){
        g_2 thankYouAd = this.googleThankYouAd;
        d_2.a_2 requestBuilder = new d_2.a_2();
        requestBuilder.a.a("YOUR_ADMOB_TEST_DEVICE_ID");
        d_2 adRequest = requestBuilder.a();
        thankYouAd.a.a(adRequest.a);
    }
}
