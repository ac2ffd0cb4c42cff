/*
 * Opens the template list, taps the first row's thumbnail and checks that the started
 * VideoPlayerActivity intent carries the preview URL under "path". The player is then built from
 * that intent. The test fires the VideoView's prepared callback itself, checks that the loading
 * indicator hides and playback starts, and flings to change the volume and to seek. Reopening the
 * list at the end checks that the server counted one more view for that row.
 */
package com.lanrovia.lyricalstatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.lanrovia.lyricalstatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    /**
     * Sends DOWN, then a MOVE at the midpoint 20 ms later, then UP at 40 ms, all sharing one down
     * time, so the gesture reads as a quick swipe; fling(player, 200, 600, 200, 400) is a 200 px
     * upward swipe.
     */
    static void fling(VideoPlayerActivity player, float x1, float y1, float x2, float y2) {
        long time = SystemClock.uptimeMillis();
        player.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x1, y1, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    @Test
    public void thumbnailCountsAViewAndPlaysThePreview() throws Exception {
        RecyclerView list = ApiServer.list(ApiServer.openBrowser(), 0, 2);
        // The view count is read as text and parsed, so a value that is not a number fails here
        // with NumberFormatException.
        int views = Integer.parseInt(ApiServer.rowText(list, 0, R.id.videoview));
        list.getChildAt(0).findViewById(R.id.image).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String preview = ApiServer.root + "media/video1.mp4";
        assertEquals(preview, intent.getStringExtra("path"));

        // Registered before the activity is built, so the metadata is there when the player looks
        // up that path.
        ShadowMediaMetadataRetriever.addMetadata(preview, 24, "0");
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        assertEquals(preview, shadowOf(player.videoView).getVideoURIString());
        assertEquals(View.VISIBLE, player.loadingIndicator.getVisibility());
        // Nothing here prepares the video, so the prepared listener is invoked by hand with a new
        // MediaPlayer.
        shadowOf(player.videoView).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(View.GONE, player.loadingIndicator.getVisibility());
        assertTrue(player.videoView.isPlaying());

        // Up raises the volume by one; right seeks 5 s on, left 5 s back.
        player.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        fling(player, 200, 600, 200, 400);
        assertEquals(6, player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The position starts at 0: the rightward swipe moves it to 5000 ms, and the leftward one
        // takes 5000 off again, back to 0.
        fling(player, 100, 500, 300, 500);
        assertEquals(5000, player.videoView.getCurrentPosition());
        fling(player, 300, 500, 100, 500);
        assertEquals(0, player.videoView.getCurrentPosition());

        // The view was counted: the list shows one more when opened again.
        RecyclerView again = ApiServer.list(ApiServer.openBrowser(), 0, 2);
        assertEquals("" + (views + 1), ApiServer.rowText(again, 0, R.id.videoview));
    }
}
