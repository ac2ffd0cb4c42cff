/*
 * Tests the saved-videos screen by writing real files into the folder it scans, then reading
 * titles and sizes out of its list. putVideo copies a media file from stubs/server/media and
 * backdates its modified time, because the list is ordered by age. open builds the screen, and
 * awaitScan polls until the progress bar is gone, so asserts run only after the background scan.
 * texts walks a view tree depth-first and collects the text of each view with a given id, which
 * gives row values in on-screen order.
 */
package com.lanrovia.lyricalstatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrovia.lyricalstatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyMadeVideosActivityTest {

    /** Copies a media file of the stand-in server into the saved-videos folder, made ageMinutes ago. */
    static File putVideo(String media, String name, int ageMinutes) throws Exception {
        // The folder the screen scans is named after app_name under external storage. mkdirs
        // creates it on the first file and does nothing after that.
        File dir = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        dir.mkdirs();
        File file = new File(dir, name);
        // Files.copy throws if the target already exists, so each name can be written only once
        // per test.
        Files.copy(new File("stubs/server/media/" + media).toPath(), file.toPath());
        // The multiplication is done as a long. For example, 2 minutes gives now minus 120000 ms,
        // which is older than a 1-minute file, so it lists after it.
        file.setLastModified(System.currentTimeMillis() - ageMinutes * 60000L);
        return file;
    }

    /** Opens the screen as Home's My Creations does and waits until the scan is shown. */
    static ActivityController<MyMadeVideos_Activity> open() throws Exception {
        ActivityController<MyMadeVideos_Activity> controller =
                Robolectric.buildActivity(MyMadeVideos_Activity.class,
                        new Intent(RuntimeEnvironment.getApplication(), MyMadeVideos_Activity.class)).setup();
        awaitScan(controller.get());
        return controller;
    }

    static void awaitScan(MyMadeVideos_Activity screen) throws Exception {
        // Real time is used because the scan runs off the main thread. Each pass sleeps, then
        // drains the main looper so posted results reach the views. After 10 s it gives up and
        // leaves the failure to the asserts that follow.
        long deadline = System.currentTimeMillis() + 10000;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (screen.progressBar.getVisibility() != View.GONE && System.currentTimeMillis() < deadline);
    }

    static List<String> texts(View view, int id) {
        List<String> out = new ArrayList<>();
        // The id is checked before recursing, so a matching ViewGroup counts too. A match that is
        // not a TextView would throw ClassCastException.
        if (view.getId() == id) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return out;
    }

    /**
     * Native graphics makes the bitmap pixels real, so sameAs can compare the frame with what the
     * screen shows.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsSavedVideosNewestFirstAndTapOpensThePlayer() throws Exception {
        putVideo("video1.mp4", "first.mp4", 2);
        File newer = putVideo("video2.mp4", "second.mp4", 1);
        Bitmap frame = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xFFCC3300);
        // A solid 16x9 frame at time 0 is registered only for the newer file, so the first row's
        // thumbnail must be exactly this bitmap.
        ShadowMediaMetadataRetriever.addFrame(newer.getAbsolutePath(), 0, frame);

        MyMadeVideos_Activity screen = open().get();

        assertEquals(Arrays.asList("second.mp4", "first.mp4"), texts(screen.recyclerView, R.id.tv_title));
        assertEquals(Arrays.asList("2.1 KB", "7.2 KB"), texts(screen.recyclerView, R.id.tv_size));
        assertEquals(View.GONE, screen.errorText.getVisibility());
        ImageView thumbnail = screen.recyclerView.getChildAt(0).findViewById(R.id.img_smoke);
        long deadline = System.currentTimeMillis() + 10000;
        // The thumbnail loads separately from the scan, so it needs its own poll.
        while (thumbnail.getDrawable() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // sameAs compares size and pixels, proving the shown bitmap is the registered frame.
        assertTrue(frame.sameAs(((BitmapDrawable) thumbnail.getDrawable()).getBitmap()));

        screen.recyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(FullscreenActivity.class.getName(), next.getComponent().getClassName());
        // The player gets the file's absolute path and the creations origin as extras.
        assertEquals(newer.getAbsolutePath(), next.getStringExtra("path"));
        assertEquals("creation", next.getStringExtra("from"));
    }

    @Test
    public void listRules() throws Exception {
        // An empty folder shows the error text in place of the list.
        MyMadeVideos_Activity empty = open().get();
        assertEquals(View.VISIBLE, empty.errorText.getVisibility());
        assertEquals(View.GONE, empty.recyclerView.getVisibility());

        // Ordered by time, not name; only videos are listed; sizes read as B, KB or MB.
        File big = putVideo("video1.mp4", "a.mp4", 1);
        // Padding to 1572864 bytes, which is 1.5 × 1024 × 1024, checks the MB unit: the file must
        // show as 1.5 MB.
        try (RandomAccessFile padded = new RandomAccessFile(big, "rw")) {
            padded.setLength(1572864);
        }
        // setLength changes the modified time, so it is set back to one minute ago to keep a.mp4
        // the newest video.
        big.setLastModified(System.currentTimeMillis() - 60000L);
        File middle = putVideo("video2.mp4", "b.mp4", 2);
        putVideo("video3.mp4", "c.mp4", 3);
        // A PNG that is newer than every video, and a directory with a video's name, must both
        // stay out of the list.
        putVideo("thumb1.png", "d.png", 0);
        new File(big.getParentFile(), "e.mp4").mkdir();

        ActivityController<MyMadeVideos_Activity> controller = open();
        MyMadeVideos_Activity screen = controller.get();
        // Here name order and age order agree, with ages of 1, 2 and 3 minutes; the first test
        // covers age winning over name.
        assertEquals(Arrays.asList("a.mp4", "b.mp4", "c.mp4"), texts(screen.recyclerView, R.id.tv_title));
        assertEquals(Arrays.asList("1.5 MB", "2.1 KB", "3.4 KB"), texts(screen.recyclerView, R.id.tv_size));

        // Coming back to the screen rescans: a deleted video leaves the list, and when none is
        // left the error text shows.
        middle.delete();
        // Pausing and resuming the same controller triggers the rescan on the same screen object,
        // so awaitScan can watch it again.
        controller.pause().resume();
        awaitScan(screen);
        assertEquals(Arrays.asList("a.mp4", "c.mp4"), texts(screen.recyclerView, R.id.tv_title));
        for (File file : big.getParentFile().listFiles()) {
            file.delete();
        }
        controller.pause().resume();
        awaitScan(screen);
        assertEquals(View.VISIBLE, screen.errorText.getVisibility());
    }
}
