/*
 * Plays one video file full screen, with a seek bar, elapsed and total time, and a play/pause
 * button. The file path comes from the launching intent's "path" extra. The "from" extra decides
 * what leaving does: for "edit", a rating dialog with a native ad may appear or MainActivity
 * opens; otherwise the activity just finishes, and share and delete buttons are offered. A
 * Handler-driven poller keeps the time label and bar in step with the player.
 * EditorState.resumePosition is shared by the pause, resume and play paths.
 */
package com.lanrovia.lyricalstatus.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.lanrovia.lyricalstatus.Lyrical_App;
import com.lanrovia.lyricalstatus.R;

import e.e.b.b.a.AdListener;
import e.e.b.b.a.AdRequest;
import e.e.b.b.a.InterstitialAd;
import app.listeners.FullscreenAdCallback;
import app.listeners.FullscreenExitClickListener;
import app.listeners.FullscreenRateClickListener;
import app.video.imagegen.FileSizeFormatter;
import app.editor.support.EditorState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FullscreenActivity extends Activity {


    /**
     * Both are set by populateNativeAd: adView is inflated into nativeAdLayout, the container
     * inside ratingsDialog.
     */
    public com.facebook.ads.NativeAdLayout nativeAdLayout;
    public LinearLayout adView;
    /**
     * Created afresh on every showRatingDialog call; populateNativeAd looks its views up here, so
     * the dialog must exist before an ad is bound.
     */
    public Dialog ratingsDialog;
    /**
     * Replaced by a new instance on every showRatingDialog call.
     */
    public com.facebook.ads.NativeAd nativeAd;

    public VideoView VV_videoview;
    /**
     * Filled from the "path" extra by playVideo; share and delete both build a File from it.
     */
    public String VideoPath;
    public ImageView delete, IV_share;
    public TextView titleText, start_time, end_time;
    public FrameLayout frame_back, frame_delete, frame_share, frame_pause;
    public RelativeLayout rel_tital;
    public SeekBar seekBar;
    public ImageView btn_pause;
    public LinearLayout relative_bottom;
    /**
     * Set to this in onCreate; dialogs, the share Uri and MainActivity intents are built with it.
     */
    public Context context;
    /**
     * Loading view in the rating dialog, hidden by the native ad's onAdLoaded or onError.
     */
    public LinearLayout adsloading;
    /**
     * The launching intent; its "from" extra is compared case-insensitively with "edit" in
     * onCreate, onBackPressed and the back button.
     */
    public Intent intent;
    public ImageView IV_back;

    /**
     * Built in onCreate with FullscreenAdCallback as its listener; showInterstitialAd acts on it
     * only once isLoaded is true.
     */
    public InterstitialAd interstitialAd;
    /**
     * Created on the thread that builds the activity, the main thread, so progressUpdater runs
     * where it may touch views.
     */
    public Handler handler = new Handler();

    /**
     * Acts only while playing; a paused video is left as is. Called from onDestroy.
     */
    public void stopVideo() {
        if (VV_videoview != null) {
            if (VV_videoview.isPlaying()) {
                VV_videoview.stopPlayback();
            }
        }
    }

    /**
     * Polls the player every 20 ms and reposts itself, so it keeps running until removeCallbacks
     * is called. It starts from onPrepared, after a seek drag and on play, and stops on drag
     * start, on completion and at destroy.
     */
    public Runnable progressUpdater = new Runnable() {
        public void run() {
            int currentPosition = VV_videoview.getCurrentPosition();
            int totalDuration = VV_videoview.getDuration();

            // Milliseconds become whole seconds; for example 83500 ms gives 83 s, shown as
            // "01:23".
            start_time.setText(DateUtils.formatElapsedTime((long) currentPosition / 1000));
            // The bar's max is 100, so this is a percentage, e.g. 62500 of 125400 ms gives 49.
            seekBar.setProgress(computePercent(currentPosition, totalDuration));
            handler.postDelayed(progressUpdater, 20);
        }
    };


    /**
     * These static accessors return fields of the given instance, for code that holds only the
     * activity object.
     */
    public static Context getContext(FullscreenActivity activity) {
        return activity.context;
    }

    public static VideoView getVideoView(FullscreenActivity activity) {
        return activity.VV_videoview;
    }

    public static Handler getHandler(FullscreenActivity activity) {
        return activity.handler;
    }

    public static SeekBar getSeekBar(FullscreenActivity activity) {
        return activity.seekBar;
    }

    public static TextView getStartTimeView(FullscreenActivity activity) {
        return activity.start_time;
    }

    public static TextView getEndTimeView(FullscreenActivity activity) {
        return activity.end_time;
    }

    public static ImageView getPauseButton(FullscreenActivity activity) {
        return activity.btn_pause;
    }

    public static String getVideoPath(FullscreenActivity activity) {
        return activity.VideoPath;
    }

    public static LinearLayout getAdsLoadingLayout(FullscreenActivity activity) {
        return activity.adsloading;
    }

    public static NativeAd getNativeAd(FullscreenActivity activity) {
        return activity.nativeAd;
    }

    /**
     * Goes straight to populateNativeAd, so ratingsDialog must already be shown.
     */
    public static void showNativeAd(FullscreenActivity activity, NativeAd nativeAd) {
        activity.populateNativeAd(nativeAd);
    }

    public static InterstitialAd getInterstitialAd(FullscreenActivity activity) {
        return activity.interstitialAd;
    }

    /**
     * The result code and data are ignored: request 123 opens MainActivity on any outcome, and
     * this activity is not finished.
     */
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 123) {
            startActivity(new Intent(context, MainActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the editor may show the rating dialog; from anywhere else it only finishes.
        if (intent.getStringExtra("from").equalsIgnoreCase("edit")) {

            SharedPreferences pref = getSharedPreferences("effectrate", MODE_PRIVATE);
            boolean isRate = pref.getBoolean("isRateDone", false);
            // The dialog shows unless rating is done or startcount is exactly 2; counts 0, 1 or 3
            // all show it.
            if (!pref.getBoolean("isRateDone", false) && pref.getInt("startcount", 0) != 2) {
                showRatingDialog();
            } else {
                // MainActivity is started on top; this activity is not finished.
                startActivity(new Intent(context, MainActivity.class));
            }
        } else {
            finish();
        }
    }

    /**
     * Order matters: the layout is set before views are looked up, and the views and listeners
     * exist before playVideo(0) starts playback.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_videoview_fullscreen);
        AdInternalSettings.addTestDevice("0bc3ff53-7578-4a6e-9d3d-359fd6536da3");
        // The interstitial is set up here, long before the rating dialog's cancel button can ask
        // for it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        interstitialAd.setAdListener(new FullscreenAdCallback(this));
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.a.a("8B53B8BB88A3BD0535AA099BF5C3F6DB");
        AdRequest adRequest = requestBuilder.build();
        interstitialAd.a.a(adRequest.a);

        // Assigned before any listener below can run, since share and the back button use it.
        context = this;
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        intent = getIntent();

        // EditorState.resumePosition is in ms. It is reset here so a new
        // screen starts at 0. onPause and playPauseVideo store into it, and onResume and
        // playPauseVideo seek to it.
        EditorState.resumePosition = 0;
        VV_videoview = (VideoView) findViewById(R.id.vv_videoview);
        rel_tital = (RelativeLayout) findViewById(R.id.rel_tital);
        frame_back = (FrameLayout) findViewById(R.id.frame_back);
        IV_back = (ImageView) findViewById(R.id.iv_back);
        titleText = (TextView) findViewById(R.id.title);
        frame_delete = (FrameLayout) findViewById(R.id.frame_delete);
        delete = (ImageView) findViewById(R.id.delete);
        frame_share = (FrameLayout) findViewById(R.id.frame_share);
        frame_pause = (FrameLayout) findViewById(R.id.frame_pause);
        IV_share = (ImageView) findViewById(R.id.share);
        btn_pause = (ImageView) findViewById(R.id.btn_pause);
        relative_bottom = (LinearLayout) findViewById(R.id.relative_bottom);
        start_time = (TextView) findViewById(R.id.start_time);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        end_time = (TextView) findViewById(R.id.end_time);
        // Share and delete are made visible only when the caller isn't the editor; for "edit" they
        // keep the layout's own visibility.
        if (!this.intent.getStringExtra("from").equalsIgnoreCase("edit")) {
            this.frame_share.setVisibility(View.VISIBLE);
            this.frame_delete.setVisibility(View.VISIBLE);
        }

        this.btn_pause.setOnClickListener(this.pauseVideoClickListener);
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Stopping the poller while dragging keeps it from moving the thumb under the finger.
            public void onStartTrackingTouch(SeekBar seekBar) {
                FullscreenActivity.this.handler.removeCallbacks(FullscreenActivity.this.progressUpdater);
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // The bar's percent becomes milliseconds: progress 50 of a 125400 ms video gives
                // 125 s, then 62.5, then 62, then 62000 ms.
                FullscreenActivity.this.VV_videoview.seekTo(FullscreenActivity.this.computeTimeMs(seekBar.getProgress(), FullscreenActivity.this.VV_videoview.getDuration()));
                // post, not postDelayed, so the label and bar update at once after the seek.
                FullscreenActivity.this.handler.post(FullscreenActivity.this.progressUpdater);
            }

            // Intentionally empty: the position is applied only when the drag ends.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });

        this.seekBar.setProgress(0);
        // A max of 100 matches the 0 to 100 range of computePercent and computeTimeMs.
        this.seekBar.setMax(100);
        // Always starts from 0; a saved position is applied later by onResume.
        playVideo(0);
        this.delete.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {
                FullscreenActivity.this.showDeleteDialog();
            }
        });

        this.IV_share.setOnClickListener(new OnClickListener() {
                                             public void onClick(View v) {
                                                 try {
                                                     File filepath = new File(FullscreenActivity.this.VideoPath);
                                                     if (filepath.exists()) {
                                                         Uri uriForFile;
                                                         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                             uriForFile = FileProvider.getUriForFile(FullscreenActivity.this.context, "com.lanrovia.lyricalstatus.provider", filepath);
                                                         } else {
                                                             uriForFile = Uri.fromFile(filepath);
                                                         }
                                                         // A null package leaves the choice of target app to
                                                         // the system chooser.
                                                         FullscreenActivity.shareVideo(FullscreenActivity.this.context, uriForFile, null);
                                                     } else {
                                                         Toast.makeText(FullscreenActivity.this, "LP_Video file path is wrong", Toast.LENGTH_SHORT).show();
                                                     }

                                                 } catch (Exception e) {
                                                 }

                                             }
                                         }
        );
        // Same choice as onBackPressed, for the on-screen back button.
        this.frame_back.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

                if (intent.getStringExtra("from").equalsIgnoreCase("edit")) {
                    SharedPreferences pref = getSharedPreferences("effectrate", MODE_PRIVATE);
                    boolean isRate = pref.getBoolean("isRateDone", false);
                    if (!pref.getBoolean("isRateDone", false) && pref.getInt("startcount", 0) != 2) {
                        showRatingDialog();
                    } else {
                        startActivity(new Intent(context, MainActivity.class));
                    }
                } else {
                    finish();
                }
            }
        });



    }

    /**
     * Removing progressUpdater ends its self-reposting, which would otherwise keep reading the
     * player after the activity is gone.
     */
    public void onDestroy() {
        super.onDestroy();
        stopVideo();
        handler.removeCallbacks(progressUpdater);

    }

    /**
     * Saving the position and marking the button paused means the user must press play after
     * returning; onResume only seeks.
     */
    public void onPause() {
        super.onPause();
        if (this.VV_videoview != null) {
            if (this.VV_videoview.isPlaying()) {
                this.VV_videoview.pause();
                EditorState.resumePosition = this.VV_videoview.getCurrentPosition();
                btn_pause.setSelected(true);
            }
        }
    }



    /**
     * Seeks but does not start playback; right after onCreate the position is 0 because onCreate
     * reset it.
     */
    public void onResume() {
        super.onResume();
        this.VV_videoview.seekTo(EditorState.resumePosition);
    }

    public final void populateNativeAd(NativeAd ad) {
        // Detaches any earlier binding before the ad is bound to new views.
        ad.unregisterView();
        nativeAdLayout = ratingsDialog.findViewById(R.id.native_ad_container);
        // Inflated with the application context, not the dialog's.
        LayoutInflater inflater = LayoutInflater.from(Lyrical_App.appContext);
        adView = (LinearLayout) inflater.inflate(R.layout.nativeads, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        LinearLayout adChoicesContainer = ratingsDialog.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(Lyrical_App.appContext, ad, nativeAdLayout);
        // Cleared first, so only one AdOptionsView sits in the choices container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE, so the button keeps its space even with no call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Only the title and the call-to-action button take clicks; media and icon views are
        // passed separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        ad.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }



    /**
     * Confirms deletion of the file at VideoPath in a title-less dialog.
     */
    public void showDeleteDialog() {
        Dialog dialog = new Dialog(this.context);
        // It must be requested before setContentView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_delete);
        Button cancel = (Button) dialog.findViewById(R.id.iv_no);
        Button yes = (Button) dialog.findViewById(R.id.iv_yes);
        cancel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // On success the dialog closes and the activity finishes; if deletion fails, a
                // toast shows and the dialog stays; if the file is already gone, nothing happens.
                File fdelete = new File(FullscreenActivity.this.VideoPath);
                if (fdelete.exists()) {
                    if (fdelete.delete()) {
                        Toast.makeText(FullscreenActivity.this, "LP_Video file has been delete.", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        FullscreenActivity.this.finish();
                        return;
                    }
                    Toast.makeText(FullscreenActivity.this, "LP_Video file is not Delete.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }

    /**
     * Each call builds a new dialog and starts a new native ad load; the dialog is shown at once
     * while the ad loads.
     */
    public void showRatingDialog() {
        this.ratingsDialog = new Dialog(this.context);
        this.ratingsDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.ratingsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.ratingsDialog.setContentView(R.layout.dialog_ratings);
        adsloading = (LinearLayout) this.ratingsDialog.findViewById(R.id.adsloading);
        AdInternalSettings.addTestDevice("b723b8fc-4451-480a-b6bc-3b47d7392063");
        nativeAd = new com.facebook.ads.NativeAd(Lyrical_App.appContext, "YOUR_PLACEMENT_ID");
        nativeAd.setAdListener(new com.facebook.ads.NativeAdListener() {
            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                // The loading view is hidden on error as well, so it never spins forever.
                adsloading.setVisibility(View.GONE);
                // Only an ad that has loaded is bound; on an error the dialog's ad area stays
                // empty.
                if (nativeAd.isAdLoaded()) {
                    populateNativeAd(nativeAd);
                }
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Binding happens here, asynchronously, after the dialog is already on screen.
                adsloading.setVisibility(View.GONE);
                populateNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }
        });

        // Starts an asynchronous load; results arrive through the listener above.
        nativeAd.loadAd();

        Button cancel = (Button) this.ratingsDialog.findViewById(R.id.iv_cancle);
        Button rating = (Button) this.ratingsDialog.findViewById(R.id.iv_rate);
        // Cancelling counts startcount up by one (or shows the interstitial when one is loaded).
        cancel.setOnClickListener(new FullscreenExitClickListener(this));
        // Rating sets isRateDone to true, so the editor's back and close actions skip this dialog
        // from then on, and opens the store page (request 123 leads to MainActivity on return).
        rating.setOnClickListener(new FullscreenRateClickListener(this));
        this.ratingsDialog.show();
    }

    /**
     * Ignores clicks from any view other than btn_pause.
     */
    public OnClickListener pauseVideoClickListener = new OnClickListener() {
        public void onClick(View v) {
            if (v == FullscreenActivity.this.btn_pause) {
                FullscreenActivity.this.playPauseVideo();
            }
        }
    };

    /**
     * A selected btn_pause means paused; playing resumes from the stored position and restarts the
     * poller.
     */
    public void playPauseVideo() {
        if (this.btn_pause.isSelected()) {
            this.VV_videoview.seekTo(EditorState.resumePosition);
            this.btn_pause.setSelected(false);
            this.VV_videoview.start();
            // The poller runs once: stopped at completion, it starts again here.
            this.handler.removeCallbacks(this.progressUpdater);
            scheduleProgressUpdate();
        } else if (this.VV_videoview != null && this.VV_videoview.isPlaying()) {
            EditorState.resumePosition = this.VV_videoview.getCurrentPosition();
            this.VV_videoview.pause();
            this.btn_pause.setSelected(true);
        }
    }

    /**
     * Schedules the first poll 20 ms from now; later polls are reposted by progressUpdater itself.
     */
    public void scheduleProgressUpdate() {
        this.handler.postDelayed(this.progressUpdater, 20);
    }

    /**
     * Reads the path from the intent each time; a missing file only shows a toast and sets no
     * listeners, so the poller never starts.
     */
    public void playVideo(int seekPosition) {
        Log.i("main", " Access to video files.");
        this.VideoPath = getIntent().getStringExtra("path");
        File vdoFile = new File(this.VideoPath);
        if (vdoFile.exists()) {
            vdoFile.length();
            this.titleText.setText(FileSizeFormatter.format(this.VideoPath));
            Log.i("main", "The specified video source path");
            // VideoView accepts start and seekTo before preparation and applies them once the
            // player is prepared.
            this.VV_videoview.setVideoPath(vdoFile.getAbsolutePath());
            Log.i("main", "Start playing");
            this.VV_videoview.start();
            this.VV_videoview.seekTo(seekPosition);
            // Total time is known only once prepared, so the end label and the poller start here.
            this.VV_videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mediaPlayer) {
                    long finalTime = (long) FullscreenActivity.this.VV_videoview.getDuration();
                    // Duration in ms is shown as whole seconds, e.g. 125400 ms becomes "02:05".
                    FullscreenActivity.this.end_time.setText(DateUtils.formatElapsedTime(finalTime / 1000));
                    FullscreenActivity.this.scheduleProgressUpdate();
                }
            });
            // At the end, the poller is stopped, the time, bar and resume position are set to 0, and
            // the button is set to the paused state.
            this.VV_videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    FullscreenActivity.this.handler.removeCallbacks(FullscreenActivity.this.progressUpdater);
                    double startVideo = 0.0d;
                    // Zero seconds is shown as "00:00".
                    FullscreenActivity.this.start_time.setText(DateUtils.formatElapsedTime((long) ((int) startVideo)));
                    FullscreenActivity.this.seekBar.setProgress((int) startVideo);
                    EditorState.resumePosition = 0;
                    FullscreenActivity.this.btn_pause.setSelected(true);
                }
            });
            // Returning true marks the error handled, so VideoView shows no error dialog and does
            // not call the completion listener.
            this.VV_videoview.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    return true;
                }
            });
            return;
        }
        Toast.makeText(this, "LP_Video file path is wrong", Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks the system media scanner to index the file at path; a null MIME type lets the scanner
     * infer it, and the completion callback does nothing.
     */
    public static void scanMediaFile(final Context ctx, String path) {
        MediaScannerConnection.scanFile(ctx, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
            }
        });
    }

    /**
     * Sends the video with a text line ending in this app's store link; a non-null packageName
     * targets that one app.
     */
    public static void shareVideo(Context ctx, Uri data, String packageName) {
        try {
            Intent videoshare = new Intent(Intent.ACTION_SEND);
            videoshare.setType("video/*");
            // Built from the running package name, so it follows the app's application ID.
            String storeLink = "https://play.google.com/store/apps/details?id=" + ctx.getPackageName();
            if (packageName != null) {
                videoshare.setPackage(packageName);
            }
            videoshare.putExtra(Intent.EXTRA_STREAM, data);
            // Text is the shareapp string, " : ", then the link.
            videoshare.putExtra(Intent.EXTRA_TEXT, ctx.getString(R.string.shareapp) + " : " + storeLink);
            // Any exception here, such as no app handling the intent, is caught and ignored.
            ctx.startActivity(Intent.createChooser(videoshare, "Share LP_Video"));
        } catch (Exception e) {
        }
    }

    /**
     * Acts only when an interstitial exists and has loaded; otherwise nothing happens.
     */
    public static void showInterstitialAd(FullscreenActivity activity) {
        if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.a.c();
        }
    }

    /**
     * Both values are cut to whole seconds before dividing: 62500 of 125400 ms gives 62/125 =
     * 0.496, hence 49; under one second total, 0/0 gives NaN and the cast yields 0.
     */
    public int computePercent(long currentPos, long totalTimeMs) {
        double d = (int) (currentPos / 1000);
        double d2 = (int) (totalTimeMs / 1000);
        return (int) (d / d2 * 100.0d);
    }

    /**
     * The cast binds before the multiply, so the result drops to a whole second: progress 33 of
     * 10000 ms gives 3.3, then 3, then 3000 ms.
     */
    public int computeTimeMs(int newProgress, int currentDuration) {
        int currentTimeS = currentDuration / 1000;
        double newDuration = (newProgress / 100.0d) * currentTimeS;
        return (int) newDuration * 1000;
    }
}
