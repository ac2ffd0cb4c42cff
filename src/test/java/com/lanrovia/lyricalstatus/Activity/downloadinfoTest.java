/*
 * Taps Create on the second template row and follows what happens. downloadinfo fetches the
 * overlay video and logo into .Lyrical2019/102 on external storage, shows 100% and starts
 * Gallery_Activity with videoid "102". A second tap skips the download. A URL the server cannot
 * give ends with a toast, a finished screen and no picker. The shadow application's queue of
 * started activities is shared, so each check pops the next intent in order.
 */
package com.lanrovia.lyricalstatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.lanrovia.lyricalstatus.R;
import com.lanrovia.lyricalstatus.gallery.Gallery_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class downloadinfoTest {

    @Test
    public void createDownloadsTheTemplateThenOpensThePicker() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        RecyclerView list = ApiServer.list(ApiServer.openBrowser(), 0, 2);
        list.getChildAt(1).findViewById(R.id.create).performClick();
        Intent intent = app.getNextStartedActivity();
        assertEquals(ApiServer.root + "media/video2.mp4", intent.getStringExtra("videourl"));

        // The progress view sweeps for ever: its frames run only as time is moved on.
        ShadowChoreographer.setPaused(true);
        downloadinfo download = Robolectric.buildActivity(downloadinfo.class, intent).setup().get();
        // A one-element array lets the lambda store the intent it pops, since a captured local
        // must be effectively final; each poll both tests the queue and consumes it.
        Intent[] next = new Intent[1];
        ApiServer.await(() -> (next[0] = app.getNextStartedActivity()) != null);
        assertEquals(Gallery_Activity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("102", next[0].getStringExtra("videoid"));
        assertEquals("Download Video Info(100%)", download.percentText.getText().toString());
        File folder = new File(Environment.getExternalStorageDirectory(), ".Lyrical2019/102");
        // A byte length equal to the source file shows the whole overlay was written, not part of
        // it.
        assertEquals(new File("stubs/server/media/video2.mp4").length(), new File(folder, "overlay.mp4").length());
        assertTrue(new File(folder, "logo.PNG").length() > 0);

        // Downloaded already: Create opens the picker at once.
        list.getChildAt(1).findViewById(R.id.create).performClick();
        intent = app.getNextStartedActivity();
        assertEquals(Gallery_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("102", intent.getStringExtra("videoid"));

        // A template the server can't give: no picker; the screen says so and closes.
        Intent missing = new Intent(download, downloadinfo.class)
                .putExtra("videourl", ApiServer.root + "media/none.mp4").putExtra("videoid", "109");
        downloadinfo failed = Robolectric.buildActivity(downloadinfo.class, missing).setup().get();
        ApiServer.await(failed::isFinishing);
        // The earlier pops emptied the queue, so null proves this failed run started nothing.
        assertNull(app.getNextStartedActivity());
        assertEquals("Please retry.", ShadowToast.getTextOfLatestToast());
    }
}
