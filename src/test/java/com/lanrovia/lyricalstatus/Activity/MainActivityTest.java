/*
 * Exercises MainActivity's category browser: its tabs, list rows, thumbnail loading,
 * pull-to-refresh, album button and offline dialog. Tests get the screen from
 * ApiServer.openBrowser and a tab's list from ApiServer.list. They poll with ApiServer.await
 * wherever a result arrives in the background, such as a thumbnail or a refreshed list.
 */
package com.lanrovia.lyricalstatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrovia.lyricalstatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsListTheirCategoryAndPullRefreshes() throws Exception {
        MainActivity activity = ApiServer.openBrowser();
        LinearLayout tabs = (LinearLayout) activity.tabLayout.getChildAt(0);
        // Three tabs with Sad at index 1; clicking a tab must select the pager page of the same
        // index.
        assertEquals(3, tabs.getChildCount());
        assertEquals("Sad", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        RecyclerView list = ApiServer.list(activity, 1, 2);
        assertEquals("Sad Night Lyrics", ApiServer.rowText(list, 0, R.id.name));
        assertEquals("25", ApiServer.rowText(list, 0, R.id.videoview));
        assertEquals("Broken Heart", ApiServer.rowText(list, 1, R.id.name));
        ImageView thumbnail = list.getChildAt(1).findViewById(R.id.image);
        ApiServer.await(() -> thumbnail.getDrawable() != null);

        // A pull down the list draws it again from a new adapter.
        Object adapter = list.m();
        View refresh = (View) list.getParent();
        // Y positions for down, two moves and up. The finger travels 490 px down from near the
        // top, with events 20 ms apart.
        float[] ys = {10, 60, 500, 500};
        for (int i = 0; i < 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // The events go to the list's parent, so the pull is seen by the layout that wraps the
            // list.
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20 * i, action, 100, ys[i], 0));
        }
        // assertNotSame compares identity only, so the reload must produce a new object and cannot
        // refill the old one in place.
        assertNotSame(adapter, list.m());
        // The refreshed list comes back with the same two rows.
        ApiServer.await(() -> list.getChildCount() == 2);

        activity.albumButton.performClick();
        assertEquals(MyMadeVideos_Activity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineDialogExitClosesTheScreen() throws Exception {
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A video tapped while offline: the list shows the dialog and starts nothing.
        MainActivity browser = ApiServer.openBrowser();
        RecyclerView list = ApiServer.list(browser, 0, 2);
        // Going offline only after the list has loaded means the tap, not the load, is what meets
        // the missing network.
        shadowOf(network).setActiveNetworkInfo(null);
        list.getChildAt(0).findViewById(R.id.image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertTrue(browser.isFinishing());
        // Exit must finish the screen without queuing any video screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Offline at start: the dialog shows instead of the tabs.
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.exit).performClick();
        assertTrue(offline.isFinishing());
    }
}
