/*
 * Tests FullscreenActivity's video player under Robolectric. open starts the player with a file
 * and a source tag and keeps the controller in a static field, so a test can later run the rest of
 * the lifecycle. ShadowVideoView does not play anything, so tests set its duration and fire its
 * prepared and completion listeners by hand. The tests cover play, pause, seek, share and delete
 * for a saved video, the rating prompt on Back when opened from the editor, and the percent and
 * time arithmetic behind the seek bar.
 */
package com.lanrovia.lyricalstatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.lanrovia.lyricalstatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {
    /**
     * Controller of the latest opened player. The first test pauses, stops and destroys it to
     * check that the progress updater is removed.
     */
    static ActivityController<FullscreenActivity> shown;

    /** Opens the player with the extras its callers put: "path" and "from". */
    static FullscreenActivity open(File video, String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullscreenActivity.class)
                .putExtra("path", video.getAbsolutePath()).putExtra("from", from);
        // setup runs create, start and resume, so the player is visible when returned.
        shown = Robolectric.buildActivity(FullscreenActivity.class, intent).setup();
        return shown.get();
    }

    static void drag(SeekBar bar, float x) {
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        // A down and an up at the same x, 50 ms apart, make a tap at that point of the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 5, 0));
    }

    @Test
    public void playsPausesSeeksSharesAndDeletesASavedVideo() throws Exception {
        File video = MyMadeVideosActivityTest.putVideo("video1.mp4", "my clip.mp4", 0);
        FullscreenActivity player = open(video, "creation");
        ShadowVideoView host = shadowOf(player.VV_videoview);
        assertEquals(video.getAbsolutePath(), host.getVideoPath());
        host.setDuration(30000);
        // Firing onPrepared by hand delivers the 30 s duration set above, which starts playback
        // and fills the end-time label.
        host.getOnPreparedListener().onPrepared(null);

        // The title is the file name without its .mp4 extension.
        assertEquals("my clip", player.titleText.getText().toString());
        assertEquals("00:30", player.end_time.getText().toString());
        assertTrue(player.VV_videoview.isPlaying());
        assertEquals(View.VISIBLE, player.frame_share.getVisibility());
        assertEquals(View.VISIBLE, player.frame_delete.getVisibility());

        player.btn_pause.performClick();
        assertFalse(player.VV_videoview.isPlaying());
        assertTrue(player.btn_pause.isSelected());
        player.btn_pause.performClick();
        assertTrue(player.VV_videoview.isPlaying());
        assertFalse(player.btn_pause.isSelected());

        // Drag the thumb to the middle of the bar: the video jumps there and the label follows.
        SeekBar bar = player.seekBar;
        // The track lies between the bar's paddings, so this x is the track's middle, 50 percent.
        drag(bar, bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 2f);
        // 50 percent of 30000 ms is 15000 ms, matching computeTimeMs(50, 30000) below.
        assertEquals(15000, player.VV_videoview.getCurrentPosition());
        // The start-time label changes only after looper time passes, through posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("00:15", player.start_time.getText().toString());
        assertEquals(50, bar.getProgress());

        // Played to the end after a pause, Play starts again from the beginning and the bar follows.
        player.btn_pause.performClick();
        player.btn_pause.performClick();
        // Completion arrives during playback and leaves the pause button selected. Pressing it
        // then seeks to 0 and reposts the progress updater.
        host.getOnCompletionListener().onCompletion(null);
        assertTrue(player.btn_pause.isSelected());
        player.btn_pause.performClick();
        assertEquals(0, player.VV_videoview.getCurrentPosition());
        assertTrue(player.handler.hasCallbacks(player.progressUpdater));

        player.IV_share.performClick();
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.lanrovia.lyricalstatus.provider", stream.getAuthority());
        // The file is shared through the app's content provider authority rather than as a file
        // path.
        assertTrue(stream.getPath().endsWith("/my clip.mp4"));

        // Delete asks first: No keeps the file, Yes removes it and closes the player.
        player.delete.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.iv_no).performClick();
        assertFalse(ask.isShowing());
        assertTrue(video.exists());
        player.delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_yes).performClick();
        assertFalse(video.exists());
        assertTrue(player.isFinishing());
        // Gone, the screen no longer updates its bar.
        shown.pause().stop().destroy();
        assertFalse(player.handler.hasCallbacks(player.progressUpdater));
    }

    @Test
    public void backFromTheEditorAsksForARatingUntilRated() throws Exception {
        FullscreenActivity player = open(MyMadeVideosActivityTest.putVideo("video2.mp4", "made.mp4", 0), "edit");
        ShadowActivity shadow = shadowOf(player);
        // When opened from the editor, share and delete are hidden.
        assertEquals(View.GONE, player.frame_share.getVisibility());
        assertEquals(View.GONE, player.frame_delete.getVisibility());

        player.onBackPressed();
        // The rating dialog appears only after posted work runs, so the looper is drained first,
        // and no activity starts until the dialog is answered.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertNull(shadow.getNextStartedActivity());

        rating.findViewById(R.id.iv_rate).performClick();
        assertFalse(rating.isShowing());
        SharedPreferences prefs = player.getSharedPreferences("effectrate", Activity.MODE_PRIVATE);
        // Rating sets isRateDone in the effectrate preferences and opens the store page for a
        // result. MainActivity starts only once that result comes back.
        assertTrue(prefs.getBoolean("isRateDone", false));
        ShadowActivity.IntentForResult store = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, store.intent.getAction());
        assertEquals("market://details?id=com.lanrovia.lyricalstatus", store.intent.getDataString());
        shadow.receiveResult(store.intent, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Once rated, Back goes straight to the category browser.
        player.onBackPressed();
        // The same dialog as before means no new prompt was created.
        assertSame(rating, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancellingTheRatingTwiceStopsTheQuestion() throws Exception {
        FullscreenActivity player = open(MyMadeVideosActivityTest.putVideo("video2.mp4", "made.mp4", 0), "edit");
        ShadowActivity shadow = shadowOf(player);
        // Each cancel adds one to startcount and still goes on to MainActivity.
        for (int i = 1; i <= 2; i++) {
            player.onBackPressed();
            Dialog rating = ShadowDialog.getLatestDialog();
            rating.findViewById(R.id.iv_cancle).performClick();
            assertFalse(rating.isShowing());
            assertEquals(i, player.getSharedPreferences("effectrate", Activity.MODE_PRIVATE).getInt("startcount", 0));
            assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
        Dialog last = ShadowDialog.getLatestDialog();
        player.onBackPressed();
        // After two cancels, Back creates no new dialog and goes straight to MainActivity.
        assertSame(last, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void percentAndTimeRules() {
        FullscreenActivity player = new FullscreenActivity();
        // Whole seconds over whole seconds: 7.9 s of 20.5 s is 7/20.
        assertEquals(35, player.computePercent(7900, 20500));
        assertEquals(100, player.computePercent(20500, 20500));
        // Before the duration is known the bar stays at 0.
        assertEquals(0, player.computePercent(0, 0));
        // Back from the bar, rounded down to a whole second.
        assertEquals(7000, player.computeTimeMs(35, 20500));
        assertEquals(15000, player.computeTimeMs(50, 30000));
        // 33 percent of 20500 ms is 6765 ms, rounded down to 6000.
        assertEquals(6000, player.computeTimeMs(33, 20500));
        // 100 percent gives 20000, not 20500, because the fraction of a second is dropped.
        assertEquals(20000, player.computeTimeMs(100, 20500));
    }
}
