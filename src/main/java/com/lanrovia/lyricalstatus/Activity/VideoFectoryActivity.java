/*
 * Moves the maker screen from frame preparation to an encoded video. onCreate starts
 * BlurredFrameTask, and refreshPreviewImages later decodes the written frames into previewFrames.
 * startAnimation picks a chain whose bridge calls playStep once per photo, and each step's
 * callback object starts the next bridge until step 6 ends the chain. A save takes the same route:
 * with animateFrames set, startAnimation runs the capture chain, and the ffmpeg work goes through
 * runFfmpegCommand and runSaveCommand, whose callbacks consult continueSaving. frameBitmaps,
 * framesReady and animateFrames are static, so every instance shares them and they outlive the
 * screen.
 */
package com.lanrovia.lyricalstatus.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lanrovia.lyricalstatus.R;
import com.lanrovia.lyricalstatus.holocolorpicker.ColorPicker;
import com.lanrovia.lyricalstatus.holocolorpicker.OpacityBar;
import com.lanrovia.lyricalstatus.holocolorpicker.SVBar;

import app.editor.support.EditorState;
import app.editor.support.NotificationHelper;
import app.listeners.FfmpegLoadCallback;
import app.listeners.VideoCreateCallback;
import app.listeners.VideoFactoryNativeVideoCallback;
import app.listeners.VideoFactoryAdLoaderListener;
import app.listeners.VideoFactoryCancelClickListener;
import app.listeners.VideoFactoryColorClickListener;
import app.listeners.VideoFactoryDialogDismissListener;
import app.listeners.VideoFactoryDismissClickListener;
import app.listeners.VideoFactoryNameConfirmListener;
import app.listeners.VideoFactoryNameSaveClickListener;
import app.listeners.VideoFactoryNativeAdListener;
import app.listeners.VideoFactoryPlayClickListener;
import app.listeners.VideoFactoryReloadClickListener;
import app.listeners.VideoFactoryHeartThemeClick;
import app.listeners.VideoFactoryRandomThemeClick;
import app.listeners.VideoFactoryStarThemeClick;
import app.listeners.VideoFactoryCatThemeClick;
import app.listeners.VideoFactoryCloseClickListener;
import app.listeners.VideoFectorySaveClickListener;
import app.listeners.VideoFectoryBackClickListener;
import app.listeners.VideoZoomOutStepListener;
import app.listeners.VideoFectoryThemesClickListener;
import app.listeners.VideoZoomInStepListener;
import app.listeners.VideoFectoryColourClickListener;
import app.listeners.VideoFrameCaptureTask;
import app.listeners.VideoRenderCallback;
import app.listeners.VideoScaleInStepTask;
import app.listeners.VideoFadeOutStepTask;
import app.listeners.VideoFadeInStepTask;
import app.listeners.VideoScaleOutStepTask;
import app.listeners.VideoSlideInStepTask;
import app.listeners.VideoCutStepTask;
import app.notify.callback.VideoStepCallback;
import app.video.imagegen.BlurredFrameTask;
import app.video.listener.VideoFectoryCallback;

import e.d.a.a.FFmpeg;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * The video maker: shows the six blurred frames of EditorState.backgroundPaths in two stacked
 * frames, previews them with the chosen animation, and saves them as a video through ffmpeg.
 * The static accessors and bridges take the activity as their first argument and are used by the
 * listener classes.
 */
public class VideoFectoryActivity extends Activity {

    /**
     * Snapshots of the edit frame taken while saving; VideoFrameCaptureTask writes them at step 5.
     */
    public static List<Bitmap> frameBitmaps = new ArrayList<>();
    /**
     * True once the snapshots are written; the ffmpeg callbacks wait for it.
     */
    public static boolean framesReady = false;
    /**
     * True while saving: the chain then captures the frames instead of only showing them.
     */
    public static boolean animateFrames = false;
    public static int progressStage = 0;

    public int savedFrameCount = 0;
    public int frameCount = 0;
    public int lyricStep = 0;
    public int imageCounter = 0;
    /**
     * Cleared by stopAnimation and at step 6. Each step's end listener returns early while it is
     * false, and that is what stops a chain.
     */
    public boolean isAnimating = false;
    /**
     * True from onCreate until refreshPreviewImages has decoded the frames.
     */
    public boolean isPreparing = false;
    public float effectProgress = 0;
    public Context context;
    public TextView titleText;

    public long lastClickTime = 0;
    /**
     * 0 none, 1 fade, 2 slide, 3 scale, 4 a random one of the seven animated chains.
     */
    public int animationType = 0;
    /**
     * Length of each step in seconds. playStep multiplies it by 1000L, so 1 gives 1000 ms per
     * photo and about 6 seconds for six photos.
     */
    public int durationSeconds = 1;
    public String videoName = "";
    /**
     * The ffmpeg callbacks proceed only while it is true; Cancel sets it false.
     */
    public boolean continueSaving = true;
    public boolean sprayOpen = false;
    public InterstitialAd interstitialAd;
    /**
     * Holds the picker of the open colour dialog so the done listener can read it through
     * getColorPicker. It is replaced each time the dialog opens.
     */
    public ColorPicker colorPicker;
    /**
     * Set by showSavingDialog, and null until the first save starts.
     */
    public Dialog savingDialog;
    public ProgressBar savingProgress;
    public TextView savingPercent;
    /**
     * Two stacked frames: editFrame always holds the photo a step ends on, and topFrame is shown
     * only while a step animates it.
     */
    public ImageView editFrame, topFrame;
    public TextView themeNone, themeHeart, themeCat, themeStar, themeRandom;
    public LinearLayout bottomLayout, sprayLayout;
    /**
     * Filled in the order of EditorState.backgroundPaths. A file that fails to decode adds null,
     * which photo() hands on as an empty frame.
     */
    public List<Bitmap> previewFrames = new ArrayList<>();
    /**
     * The running step's animator, kept so stopAnimation can cancel it.
     */
    public ObjectAnimator animator;

    /**
     * The final composition's arguments and file names are kept in the native library.
     */
    public static native String Over();
    public static native String Water();
    public static native String Command00();
    public static native String Command7();
    public static native String Command8();
    public static native String Command10();
    public static native String Command11();
    public static native String Command12();
    public static native String Command13();
    public static native String Command14();
    public static native String Command19();
    public static native String Command21();
    public static native String Command22();
    public static native String Command24();
    public static native String Command25();
    public static native String Command26();
    public static native String Command27();

    static {
        // Runs once when the class is first loaded, before any native command method can be
        // called. If the library is not found, the class fails to load.
        System.loadLibrary("hello-jni");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_fectory);
        context = this;
        // animateFrames is static, so a save left unfinished by an earlier instance would
        // otherwise turn this screen's first run into a capture run.
        animateFrames = false;
        editFrame = findViewById(R.id.maker_edit_frame);
        topFrame = findViewById(R.id.maker_edit_frame1);
        bottomLayout = findViewById(R.id.maker_bottom_layout);
        sprayLayout = findViewById(R.id.maker_spray_layout);
        themeNone = findViewById(R.id.maker_theme_none);
        themeHeart = findViewById(R.id.maker_theme_heart);
        themeCat = findViewById(R.id.maker_theme_cat);
        themeStar = findViewById(R.id.maker_theme_star);
        themeRandom = findViewById(R.id.maker_theme_random);
        // Both frames start with the saved frame colour behind their photos.
        editFrame.setBackgroundColor(EditorState.frameColor);
        topFrame.setBackgroundColor(EditorState.frameColor);
        themeNone.setSelected(true);

        findViewById(R.id.maker_back).setOnClickListener(new VideoFectoryBackClickListener(this));
        findViewById(R.id.maker_save).setOnClickListener(new VideoFectorySaveClickListener(this));
        findViewById(R.id.maker_themes).setOnClickListener(new VideoFectoryThemesClickListener(this));
        findViewById(R.id.maker_close).setOnClickListener(new VideoFactoryCloseClickListener(this));
        findViewById(R.id.maker_play).setOnClickListener(new VideoFactoryPlayClickListener(this));
        findViewById(R.id.maker_colour).setOnClickListener(new VideoFectoryColourClickListener(this));
        // The "none" theme is the reload: it selects itself and reopens the screen.
        themeNone.setOnClickListener(new VideoFactoryReloadClickListener(this));
        themeHeart.setOnClickListener(new VideoFactoryHeartThemeClick(this));
        themeCat.setOnClickListener(new VideoFactoryCatThemeClick(this));
        themeStar.setOnClickListener(new VideoFactoryStarThemeClick(this));
        themeRandom.setOnClickListener(new VideoFactoryRandomThemeClick(this));

        interstitialAd = new InterstitialAd(this, "YOUR_FB_VIDEO_INTERSTITIAL_ID");
        interstitialAd.loadAd();
        loadNativeAd((LinearLayout) findViewById(R.id.native_ad_container));
        // The ffmpeg binary is loaded up front so it is ready before a save, and
        // FfmpegLoadCallback receives the result.
        FFmpeg.getInstance(this).loadBinary(new FfmpegLoadCallback(this));

        // refreshPreviewImages ends the preparation once the frames are written.
        isPreparing = true;
        new BlurredFrameTask(this).execute(new Void[0]);
    }

    @Override
    public void onDestroy() {
        // Stopping first keeps a step's end listener from starting another step on the destroyed
        // screen.
        stopAnimation();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Same steps as PhotoRearrangeActivity.loadNativeAd, with this screen's loader and listener.
     */
    public void loadNativeAd(LinearLayout container) {
        e.e.b.b.a.d.a_2.a((Object) this, (Object) "context cannot be null");
        daa adLoaderBuilder = VZ.a.c.a(this, "YOUR_VIDEO_FACTORY_AD_UNIT_ID", new Te());
        // Each builder step has its own try, so a RemoteException in one step only logs and the
        // later steps still run.
        try {
            adLoaderBuilder.a(new bc(new VideoFactoryNativeAdListener(this, container)));
        } catch (RemoteException e1) {
            e.e.b.b.a.d.a_2.d("Failed to add google native ad listener", e1);
        }
        e.e.b.b.a.b.c_2.a_2 builder = new e.e.b.b.a.b.c_2.a_2();
        builder.d = new i.a_2().a();
        try {
            adLoaderBuilder.a(new Na(builder.a()));
        } catch (RemoteException e2) {
            e.e.b.b.a.d.a_2.d("Failed to specify native ad options", e2);
        }
        try {
            adLoaderBuilder.b(new AZ(new VideoFactoryAdLoaderListener(this)));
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

    /**
     * Shows the frames BlurredFrameTask wrote, the first one in the edit frame.
     */
    public void refreshPreviewImages() {
        // Cleared first, so a second call replaces the frames instead of appending another set.
        previewFrames.clear();
        for (String path : EditorState.backgroundPaths) {
            previewFrames.add(BitmapFactory.decodeFile(path));
        }
        isPreparing = false;
        editFrame.setImageBitmap(photo(0));
    }

    public Bitmap photo(int step) {
        // Empty before refreshPreviewImages has run, so early calls get null and the frames show
        // nothing.
        if (previewFrames.isEmpty()) {
            return null;
        }
        // Negative steps clamp to 0 and larger ones wrap: step -1 gives photo 0, and with four
        // frames step 5 gives photo 1.
        return previewFrames.get(Math.max(step, 0) % previewFrames.size());
    }

    /**
     * Runs the chain of the current animation type from the first photo; while saving, runs the
     * capture chain instead.
     */
    public void startAnimation() {
        // animateFrames is set by the save path. The chosen animation type is then ignored and the
        // capture chain runs instead.
        if (animateFrames) {
            callStartSmartSave(this);
            return;
        }
        isAnimating = true;
        // Type 4 draws 1 to 7 and never 0, so random always animates. Chain 4 here is fade out,
        // not random, and a draw of 7 falls to the default case, zoom out.
        int chain = animationType == 4 ? 1 + new Random().nextInt(7) : animationType;
        switch (chain) {
            case 0:
                callAnimateAddLyricNone(this, 0);
                break;
            case 1:
                callAnimateSetLyricalFade(this, 0);
                break;
            case 2:
                callAnimateAddLyricSlide(this, 0);
                break;
            case 3:
                callAnimateSetLyricalScale(this, 0);
                break;
            case 4:
                callAnimateSetLyricalFadeOut(this, 0);
                break;
            case 5:
                callAnimateSetLyricalScaleOut(this, 0);
                break;
            case 6:
                callAnimateSetLyricalZoom(this, 0);
                break;
            default:
                callAnimateSetLyricalZoomOut(this, 0);
        }
    }

    public void stopAnimation() {
        // Cleared first, so the cancelled step ends without calling the next one.
        isAnimating = false;
        if (animator != null) {
            animator.cancel();
        }
        // Restoring after the cancel puts any half-scaled or half-slid frame back at rest.
        resetFrames();
    }

    public void resetFrames() {
        // Only the transforms the chains animate are reset. editFrame's alpha is left alone,
        // because only the none chain animates it and that chain holds it at 1.
        editFrame.setScaleX(1f);
        editFrame.setScaleY(1f);
        // topFrame is hidden, but its alpha is set back to 1 so that a fade out which ended at 0
        // does not leave it transparent for the next chain.
        topFrame.setVisibility(View.INVISIBLE);
        topFrame.setAlpha(1f);
        topFrame.setScaleX(1f);
        topFrame.setScaleY(1f);
        topFrame.setTranslationX(0f);
    }

    /**
     * One step of a chain: animates target over the set duration, then leaves photo step in the
     * edit frame and tells the callback. With newOnTop the top frame brings photo step in over the
     * previous one; otherwise the top frame takes the previous photo away. Step 6 ends the chain.
     */
    public void playStep(final int step, boolean newOnTop, View target, final Object callback, PropertyValuesHolder... values) {
        // Checked before any view changes, so the closing call only ends the chain. Steps 0 to 5
        // give six photos.
        if (step >= 6) {
            isAnimating = false;
            // Only a save run turns into framesReady. Clearing animateFrames makes the next
            // startAnimation a plain preview again.
            if (animateFrames) {
                animateFrames = false;
                framesReady = true;
            }
            return;
        }
        // With newOnTop at step 2, the edit frame shows photo 1 and the top frame brings photo 2
        // in. Without newOnTop, the edit frame already shows photo 2 and the top frame takes photo
        // 1 away. At step 0, step - 1 clamps to 0, so both frames show the first photo.
        editFrame.setImageBitmap(photo(newOnTop ? step - 1 : step));
        topFrame.setImageBitmap(photo(newOnTop ? step : step - 1));
        // topFrame is visible only when the step animates it, so chains that animate editFrame
        // show a single photo.
        topFrame.setVisibility(target == topFrame ? View.VISIBLE : View.INVISIBLE);
        // Each step gets a new animator, and the field always points at the latest one so
        // stopAnimation cancels the running one.
        animator = ObjectAnimator.ofPropertyValuesHolder(target, values);
        animator.setDuration(durationSeconds * 1000L);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // stopAnimation clears isAnimating before cancelling, and a cancelled animator
                // still calls onAnimationEnd. This check is what keeps a stopped chain from moving
                // on.
                if (!isAnimating) {
                    return;
                }
                // The finished photo moves to editFrame before resetFrames hides topFrame, so the
                // reset shows no jump back to the previous photo.
                editFrame.setImageBitmap(photo(step));
                resetFrames();
                // The callback must implement VideoStepCallback or VideoFectoryCallback; any other
                // type fails the cast here.
                if (callback instanceof VideoStepCallback) {
                    ((VideoStepCallback) callback).onStepFinished();
                } else {
                    ((VideoFectoryCallback) callback).onStep();
                }
            }
        });
        animator.start();
    }

    /**
     * Shorthand for a float animation of one view property, used by every bridge below.
     */
    public static PropertyValuesHolder values(String property, float from, float to) {
        return PropertyValuesHolder.ofFloat(property, from, to);
    }

    /**
     * The step bridges, each chained by its step callback with the next step.
     */
    public static void callAnimateAddLyricNone(VideoFectoryActivity activity, int step) {
        // A plain cut; while saving, each shown photo is captured.
        Object callback = animateFrames ? new VideoFrameCaptureTask(activity, step) : new VideoCutStepTask(activity, step);
        // Alpha 1 to 1 changes nothing on screen, so this step holds each photo for
        // durationSeconds.
        activity.playStep(step, false, activity.editFrame, callback, values("alpha", 1f, 1f));
    }

    public static void callAnimateSetLyricalFade(VideoFectoryActivity activity, int step) {
        activity.playStep(step, true, activity.topFrame, new VideoFadeInStepTask(activity, step), values("alpha", 0f, 1f));
    }

    public static void callAnimateSetLyricalFadeOut(VideoFectoryActivity activity, int step) {
        // Fade out keeps the new photo in editFrame and lowers the previous photo on top from
        // alpha 1 to 0, uncovering the new one.
        activity.playStep(step, false, activity.topFrame, new VideoFadeOutStepTask(activity, step), values("alpha", 1f, 0f));
    }

    public static void callAnimateAddLyricSlide(VideoFectoryActivity activity, int step) {
        // The top frame starts one view width to the right and slides back to 0. Before layout its
        // width is 0, so the photo simply appears.
        activity.playStep(step, true, activity.topFrame, new VideoSlideInStepTask(activity, step), values("translationX", activity.topFrame.getWidth(), 0f));
    }

    public static void callAnimateSetLyricalScale(VideoFectoryActivity activity, int step) {
        // Both axes grow from 0 to 1 about the view's pivot, which is the centre unless set
        // elsewhere.
        activity.playStep(step, true, activity.topFrame, new VideoScaleInStepTask(activity, step), values("scaleX", 0f, 1f), values("scaleY", 0f, 1f));
    }

    public static void callAnimateSetLyricalScaleOut(VideoFectoryActivity activity, int step) {
        // The reverse of scale in: the previous photo on top shrinks to nothing about its pivot
        // and uncovers the new one.
        activity.playStep(step, false, activity.topFrame, new VideoScaleOutStepTask(activity, step), values("scaleX", 1f, 0f), values("scaleY", 1f, 0f));
    }

    public static void callAnimateSetLyricalZoom(VideoFectoryActivity activity, int step) {
        // Zoom chains animate editFrame alone, from full size to 1.2 times (20% larger), and
        // resetFrames sets the scale back to 1 after each step.
        activity.playStep(step, false, activity.editFrame, new VideoZoomInStepListener(activity, step), values("scaleX", 1f, 1.2f), values("scaleY", 1f, 1.2f));
    }

    public static void callAnimateSetLyricalZoomOut(VideoFectoryActivity activity, int step) {
        // The reverse of the zoom chain: each photo starts 1.2 times larger and settles at full
        // size.
        activity.playStep(step, false, activity.editFrame, new VideoZoomOutStepListener(activity, step), values("scaleX", 1.2f, 1f), values("scaleY", 1.2f, 1f));
    }

    /**
     * Starts the capture chain: each photo is shown and captured, and step 5 encodes them.
     */
    public static void callStartSmartSave(VideoFectoryActivity activity) {
        // frameBitmaps and framesReady are static, so they are cleared here before the capture
        // chain fills them again.
        frameBitmaps.clear();
        framesReady = false;
        activity.imageCounter = 0;
        activity.effectProgress = 0;
        // isAnimating must be set here because the save path skips the part of startAnimation that
        // sets it. Without it, the first step's end would stop the chain.
        activity.isAnimating = true;
        // With animateFrames set, this none-chain bridge picks VideoFrameCaptureTask for every
        // step.
        callAnimateAddLyricNone(activity, 0);
    }

    public static void runFfmpegCommand(VideoFectoryActivity activity, String[] command, String output) {
        // Each run gets a VideoRenderCallback that knows its output path. runSaveCommand differs
        // only in using VideoCreateCallback.
        FFmpeg.getInstance(activity).execute(command, new VideoRenderCallback(activity, output));
    }

    public static void runSaveCommand(VideoFectoryActivity activity, String[] command, String output) {
        FFmpeg.getInstance(activity).execute(command, new VideoCreateCallback(activity, output));
    }

    public void showNameDialog() {
        Dialog dialog = nameDialog();
        EditText nameInput = dialog.findViewById(R.id.maker_name_input);
        // Both name dialogs share one layout and differ only in the listeners on OK and Cancel.
        dialog.findViewById(R.id.maker_name_ok).setOnClickListener(new VideoFactoryNameSaveClickListener(this, nameInput, dialog));
        dialog.findViewById(R.id.maker_name_cancel).setOnClickListener(new VideoFactoryCancelClickListener(this, dialog));
        dialog.show();
    }

    public void showSaveDialog() {
        Dialog dialog = nameDialog();
        EditText nameInput = dialog.findViewById(R.id.maker_name_input);
        dialog.findViewById(R.id.maker_name_ok).setOnClickListener(new VideoFactoryNameConfirmListener(this, nameInput, dialog));
        dialog.findViewById(R.id.maker_name_cancel).setOnClickListener(new VideoFactoryDialogDismissListener(this, dialog));
        dialog.show();
    }

    public Dialog nameDialog() {
        // Built fresh each time; callers wire its buttons and show it.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.maker_name_dialog);
        return dialog;
    }

    public void showSavingDialog() {
        savingDialog = new Dialog(this);
        savingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        savingDialog.setContentView(R.layout.maker_saving_dialog);
        // Not cancelable, so Back and outside taps leave it open, and its Cancel button is the way
        // to stop from here.
        savingDialog.setCancelable(false);
        titleText = savingDialog.findViewById(R.id.maker_saving_title);
        savingProgress = savingDialog.findViewById(R.id.maker_saving_progress);
        savingPercent = savingDialog.findViewById(R.id.maker_saving_percent);
        savingDialog.findViewById(R.id.maker_saving_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the flag is cleared and the dialog closed; the ffmpeg callbacks see the
                // flag and stop going on.
                setContinueSaving(VideoFectoryActivity.this, false);
                savingDialog.dismiss();
            }
        });
        savingDialog.show();
    }

    public void updateProgress(int progress) {
        // Needs showSavingDialog to have run first, since the progress views are only looked up
        // there. The value is a percentage, so 42 shows "42%".
        savingProgress.setProgress(progress);
        savingPercent.setText(progress + "%");
    }

    /**
     * The colour dialog; the secondary colour goes to EditorState.secondaryColor, the primary
     * one re-tints the frames.
     */
    public void showColorPicker(boolean isSecondary) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.color_picker);
        ((TextView) dialog.findViewById(R.id.tvPopupHeading)).setText("Pick Color");
        colorPicker = dialog.findViewById(R.id.picker);
        SVBar svBar = dialog.findViewById(R.id.svbar);
        OpacityBar opacityBar = dialog.findViewById(R.id.opacitybar);
        colorPicker.addSVBar(svBar);
        colorPicker.addOpacityBar(opacityBar);
        // The old and new centre colours both start at the current colour, so the picker opens
        // showing no change.
        int color = isSecondary ? EditorState.secondaryColor : EditorState.frameColor;
        colorPicker.setOldCenterColor(color);
        colorPicker.setNewCenterColor(color);
        dialog.findViewById(R.id.iv_done).setOnClickListener(new VideoFactoryColorClickListener(this, isSecondary, dialog));
        dialog.findViewById(R.id.iv_cancle).setOnClickListener(new VideoFactoryDismissClickListener(this, dialog));
        dialog.show();
    }

    public void showNotification(Context context, String title, String message, Intent intent) {
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        new NotificationHelper(context).showNotification(title, message, timeStamp, intent, null);
    }

    /**
     * Static accessors for the listener classes. They read and write fields directly.
     */
    public static long getLastClickTime(VideoFectoryActivity activity) {
        return activity.lastClickTime;
    }

    public static void setLastClickTime(VideoFectoryActivity activity, long time) {
        activity.lastClickTime = time;
    }

    public static InterstitialAd getInterstitialAd(VideoFectoryActivity activity) {
        return activity.interstitialAd;
    }

    public static int getAnimationType(VideoFectoryActivity activity) {
        return activity.animationType;
    }

    public static void setAnimationType(VideoFectoryActivity activity, int type) {
        activity.animationType = type;
    }

    public static void setDurationSeconds(VideoFectoryActivity activity, int seconds) {
        activity.durationSeconds = seconds;
    }

    public static String getVideoName(VideoFectoryActivity activity) {
        return activity.videoName;
    }

    public static void setVideoName(VideoFectoryActivity activity, String name) {
        activity.videoName = name;
    }

    public static Dialog getSavingDialog(VideoFectoryActivity activity) {
        return activity.savingDialog;
    }

    public static boolean shouldContinueSaving(VideoFectoryActivity activity) {
        return activity.continueSaving;
    }

    public static void setContinueSaving(VideoFectoryActivity activity, boolean goOn) {
        activity.continueSaving = goOn;
    }

    public static LinearLayout getBottomLayout(VideoFectoryActivity activity) {
        return activity.bottomLayout;
    }

    public static LinearLayout getSprayLayout(VideoFectoryActivity activity) {
        return activity.sprayLayout;
    }

    /**
     * Stores whether the spray panel is open and returns the value.
     */
    public static boolean setSprayOpen(VideoFectoryActivity activity, boolean open) {
        // Returning the value lets a listener store it and use it in one call.
        activity.sprayOpen = open;
        return open;
    }

    public static ImageView getEditFrame(VideoFectoryActivity activity) {
        return activity.editFrame;
    }

    public static ImageView getTopFrame(VideoFectoryActivity activity) {
        return activity.topFrame;
    }

    public static ColorPicker getColorPicker(VideoFectoryActivity activity) {
        return activity.colorPicker;
    }

    public static TextView getThemeNoneView(VideoFectoryActivity activity) {
        return activity.themeNone;
    }

    public static TextView getThemeNoneImage(VideoFectoryActivity activity) {
        return activity.themeNone;
    }

    public static TextView getThemeHeartView(VideoFectoryActivity activity) {
        return activity.themeHeart;
    }

    public static TextView getThemeHeartImage(VideoFectoryActivity activity) {
        return activity.themeHeart;
    }

    public static TextView getThemeCatView(VideoFectoryActivity activity) {
        return activity.themeCat;
    }

    public static TextView getThemeCatImage(VideoFectoryActivity activity) {
        return activity.themeCat;
    }

    public static TextView getThemeStarView(VideoFectoryActivity activity) {
        return activity.themeStar;
    }

    public static TextView getThemeStarImage(VideoFectoryActivity activity) {
        return activity.themeStar;
    }

    public static TextView getThemeRandomView(VideoFectoryActivity activity) {
        return activity.themeRandom;
    }

    public static TextView getThemeRandomImage(VideoFectoryActivity activity) {
        return activity.themeRandom;
    }

    /**
     * As PhotoRearrangeActivity.populateUnifiedAd, with this screen's video callback.
     */
    public static void populateAdView(VideoFectoryActivity activity, j nativeAd, UnifiedNativeAdView adView) {
        nativeAd.h().a(new VideoFactoryNativeVideoCallback(activity));
        adView.d(adView.findViewById(R.id.ad_headline));
        adView.b(adView.findViewById(R.id.ad_body));
        adView.c(adView.findViewById(R.id.ad_call_to_action));
        adView.e(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.d()).setText(nativeAd.d());
        ((TextView) adView.b()).setText(nativeAd.b());
        ((Button) adView.c()).setText(nativeAd.c());
        if (((Vb) nativeAd).c == null) {
            adView.e().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.e()).setImageDrawable(((Vb) nativeAd).c.b);
            adView.e().setVisibility(View.VISIBLE);
        }
        adView.a(nativeAd);
    }
}
