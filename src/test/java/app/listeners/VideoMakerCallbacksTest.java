package app.listeners;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;
import com.lanrovia.lyricalstatus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

import app.editor.support.AppStorage;
import app.editor.support.EditorState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoMakerCallbacksTest {
    VideoFectoryActivity activity;

    @Before
    public void open() throws Exception {
        EditorState.imagePaths.clear();
        EditorState.videoId = "9";
        activity = Robolectric.buildActivity(VideoFectoryActivity.class).setup().get();
        long end = System.currentTimeMillis() + 30_000;
        while (activity.isPreparing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    void idle(long ms) {
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void renderProgressReadsSecondsUnderAMinuteAndStopsAt99() {
        activity.showSavingDialog();
        VideoRenderCallback render = new VideoRenderCallback(activity, "in.mp4");
        render.onStart();
        assertEquals("Apply Effect....", activity.titleText.getText().toString());
        activity.effectProgress = 40;
        render.b("frame=   30 fps=0.0 q=-1.0 size=       0kB time=00:00:15.00 bitrate=   0.0kbits/s");
        assertEquals(70, activity.savingProgress.getProgress());
        render.b("frame=  130 fps=0.0 q=-1.0 size=       0kB time=00:01:05.00 bitrate=   0.0kbits/s");
        render.b("time=00:00:N/A");
        render.b("Stream mapping:");
        assertEquals(70f, activity.effectProgress, 0.001f);
        render.b("frame=   60 fps=0.0 q=-1.0 size=       9kB time=00:00:29.90 bitrate=   2.5kbits/s");
        assertEquals(99, activity.savingProgress.getProgress());
        assertEquals("99%", activity.savingPercent.getText().toString());
    }

    @Test
    public void createProgressIsElapsedTimeOverTheSetLength() {
        activity.showSavingDialog();
        VideoCreateCallback create = new VideoCreateCallback(activity, "out.mp4");
        create.onStart();
        assertEquals("Creating Video....", activity.titleText.getText().toString());
        try {
            EditorState.strokeColor = 3999;
            create.b("frame=  900 fps= 30 q=28.0 size=     512kB time=01:05:20.00 bitrate= 139.8kbits/s");
            assertEquals("98%", activity.savingPercent.getText().toString());
            create.b("frame=  900 fps= 30 q=28.0 size=     512kB time=N/A bitrate=N/A");
            create.b("Press [q] to stop, [?] for help");
            EditorState.strokeColor = -1;
            create.b("frame=  900 fps= 30 q=28.0 size=     512kB time=00:00:10.00 bitrate= 139.8kbits/s");
            assertEquals("98%", activity.savingPercent.getText().toString());
        } finally {
            EditorState.strokeColor = 0;
        }
    }

    @Test
    public void capturedFramesAreNumberedFromTheCounterWithThreeDigits() throws Exception {
        ShadowLog.reset();
        activity.showSavingDialog();
        VideoFectoryActivity.frameBitmaps.clear();
        activity.imageCounter = 8;
        VideoFectoryActivity.frameBitmaps.add(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        VideoFectoryActivity.frameBitmaps.add(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        new VideoFrameCaptureTask(activity, 5).onStepFinished();
        VideoFectoryActivity.frameBitmaps.clear();
        activity.imageCounter = 98;
        VideoFectoryActivity.frameBitmaps.add(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        VideoFectoryActivity.frameBitmaps.add(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        new VideoFrameCaptureTask(activity, 5).onStepFinished();
        String[] names = new File(AppStorage.getImageDir("9")).list();
        Arrays.sort(names);
        assertArrayEquals(new String[]{"imagesave008.jpg", "imagesave009.jpg", "imagesave010.jpg",
                "imagesave098.jpg", "imagesave099.jpg", "imagesave100.jpg"}, names);
        // Both runs start ffmpeg on imagesave%03d.jpg, which fails without imagesave000.jpg.
        long end = System.currentTimeMillis() + 30_000;
        while (ShadowLog.getLogsForTag("Fail").size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(2, ShadowLog.getLogsForTag("Fail").size());
        // A failed encoding closes the progress dialog and tells the user.
        assertFalse(activity.savingDialog.isShowing());
        assertEquals("Please retry.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachStepCallbackCountsAndStartsTheNextStepUntilTheSixth() {
        // Animation frames follow the clock in 10 ms idles instead of running at once.
        ShadowChoreographer.setPaused(true);
        List<BiConsumer<VideoFectoryActivity, Integer>> frameChains = Arrays.asList(
                VideoFectoryActivity::callAnimateSetLyricalFade, VideoFectoryActivity::callAnimateSetLyricalZoom,
                VideoFectoryActivity::callAnimateSetLyricalZoomOut);
        List<BiConsumer<VideoFectoryActivity, Integer>> lyricChains = Arrays.asList(
                VideoFectoryActivity::callAnimateAddLyricNone, VideoFectoryActivity::callAnimateAddLyricSlide,
                VideoFectoryActivity::callAnimateSetLyricalFadeOut, VideoFectoryActivity::callAnimateSetLyricalScale,
                VideoFectoryActivity::callAnimateSetLyricalScaleOut);
        for (BiConsumer<VideoFectoryActivity, Integer> chain : frameChains) {
            activity.frameCount = 0;
            activity.isAnimating = true;
            chain.accept(activity, 0);
            idle(2500);
            assertEquals(2, activity.frameCount);
            idle(5000);
            assertEquals(6, activity.frameCount);
            assertFalse(activity.isAnimating);
        }
        for (BiConsumer<VideoFectoryActivity, Integer> chain : lyricChains) {
            activity.lyricStep = 0;
            activity.isAnimating = true;
            chain.accept(activity, 0);
            idle(2500);
            assertEquals(2, activity.lyricStep);
            idle(5000);
            assertEquals(6, activity.lyricStep);
            assertFalse(activity.isAnimating);
        }
        // The play button starts the chosen chain and stops it midway.
        VideoFectoryActivity.setAnimationType(activity, 2);
        activity.lyricStep = 0;
        idle(700);
        activity.findViewById(R.id.maker_play).performClick();
        assertTrue(activity.isAnimating);
        idle(2500);
        activity.findViewById(R.id.maker_play).performClick();
        assertFalse(activity.isAnimating);
        idle(5000);
        assertEquals(2, activity.lyricStep);
    }
}
