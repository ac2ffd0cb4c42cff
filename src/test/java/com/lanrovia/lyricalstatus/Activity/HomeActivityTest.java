/*
 * Drives HomeActivity through Robolectric and reads each outcome from three places: the shadow
 * application's queue of started intents, the latest toast and the latest dialog. Each test builds
 * the screen, then taps its buttons or presses Back. A permission request is answered by taking
 * its request intent off that queue and feeding a result back to the activity. Within one test the
 * queue is shared and read in order, so every intent must be consumed before the next check that
 * reads it, or a later read picks up a stale one.
 */
package com.lanrovia.lyricalstatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.lanrovia.lyricalstatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Both storage permissions, in the order the activity is expected to ask for them.
     * answerStorageRequest compares them with the requested names as lists, so the order matters.
     */
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The application whose shadow holds the started-intent queue and the granted permissions that
     * every helper reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens Home as the splash does and waits a second, as the buttons ignore taps within 500 ms. */
    private HomeActivity openHome() {
        // setup() runs create, start and resume, so the buttons have their listeners before the
        // wait starts.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        waitASecond();
        return home;
    }

    private static void waitASecond() {
        // Advances the paused main looper's clock by one second and runs every posted task that
        // falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The user's answer on the system's permission screen, handed back as the system does. */
    private void answerStorageRequest(HomeActivity home, boolean allow) {
        // The permission request is itself started as an activity, so it must be the next unread
        // intent. Anything started earlier and not consumed would be read here instead and fail
        // the name check.
        Intent ask = shadowOf(app).getNextStartedActivity();
        String[] names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(names));
        // One answer code serves both permissions: the results array has two entries, one for each
        // requested name.
        int answer = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // Granting on the shadow too means later permission checks by the activity see the grant.
        // A denial changes nothing, so a later tap asks again.
        if (allow) {
            shadowOf(app).grantPermissions(names);
        }
        // Hands the answer back as the result of that same request intent, with the names and one
        // code per name.
        shadowOf(home).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{answer, answer}));
    }

    private String nextScreen() {
        // Consumes the oldest unread started intent. A null return means nothing was started,
        // which is how the tests assert that no screen opened.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Job 2: Start asks for storage, then opens the categories; My Creations the saved videos; Back rates. */
    @Test
    public void startCreationsAndRatingDialog() {
        HomeActivity home = openHome();
        home.startButton.performClick();
        // A denial must show the toast and open nothing.
        answerStorageRequest(home, false);
        assertEquals("Required Permission not granted", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen());
        // Without this wait the second tap would fall inside the tap guard and be dropped.
        waitASecond();
        home.startButton.performClick();
        answerStorageRequest(home, true);
        assertEquals(MainActivity.class.getName(), nextScreen());
        waitASecond();
        home.creationButton.performClick();
        assertEquals(MyMadeVideos_Activity.class.getName(), nextScreen());

        // Back does not close Home at once; it shows the rating dialog first.
        home.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        rating.findViewById(R.id.iv_rate).performClick();
        // Rate uses startActivityForResult, so the store intent is read from the activity's
        // for-result record.
        Intent store = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.lanrovia.lyricalstatus", store.getDataString());
        // Cancel both dismisses the dialog and finishes Home.
        rating.findViewById(R.id.iv_cancle).performClick();
        assertFalse(rating.isShowing());
        assertTrue(home.isFinishing());
    }

    /** The "Ads Loading" HUD shown at start closes once the interstitials fail to fill. */
    @Test
    public void adsLoadingHudClosesWhenAdsFail() {
        // Only create() runs, without start or resume, so the first assert sees the state right
        // after onCreate.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).create().get();
        assertTrue(home.progressDialog.a.isShowing());
        // idle() runs every queued main-looper task without moving the clock, which includes the
        // failed-load callbacks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.progressDialog.a.isShowing());
    }

    /** My Creations asks for storage itself; a refusal says why, an allow opens the saved videos. */
    @Test
    public void creationsAsksForStorageFirst() {
        HomeActivity home = openHome();
        home.creationButton.performClick();
        answerStorageRequest(home, false);
        assertEquals("Required Permission not granted", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen());
        waitASecond();
        home.creationButton.performClick();
        answerStorageRequest(home, true);
        assertEquals(MyMadeVideos_Activity.class.getName(), nextScreen());
    }

    /** An interrupted request comes back with empty arrays: neither button opens its screen. */
    @Test
    public void interruptedRequestOpensNothing() {
        HomeActivity home = openHome();
        // Both buttons run through the same steps, and each iteration reads the request intent its
        // own tap started.
        for (View button : new View[]{home.startButton, home.creationButton}) {
            button.performClick();
            // Empty names and results arrays stand for a request the user dismissed, and the
            // activity must treat it as a denial.
            shadowOf(home).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[0])
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[0]));
            assertEquals("Required Permission not granted", ShadowToast.getTextOfLatestToast());
            // Reset, so that the next iteration's toast check cannot pass on this iteration's
            // toast.
            ShadowToast.reset();
            assertNull(nextScreen());
            // Clears the tap guard before the next button is tapped.
            waitASecond();
        }
    }

    /** Start ignores a second tap within 500 ms and, with no network, says so instead of opening. */
    @Test
    public void startIgnoresDoubleTapAndNeedsNetwork() {
        // Granted before the activity is built, so Start skips the request and opens MainActivity
        // directly.
        shadowOf(app).grantPermissions(STORAGE);
        HomeActivity home = openHome();
        home.startButton.performClick();
        // This tap lands within 500 ms of the first and is ignored, so only one intent is queued,
        // as the following null check shows.
        home.startButton.performClick();
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertNull(nextScreen());

        // A null active network reads as offline, so the next tap shows the toast instead of
        // opening a screen.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        waitASecond();
        home.startButton.performClick();
        assertEquals("Internet not available.", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen());
    }

    /** Rate falls back to the store's web page when no app opens market: links. */
    @Test
    public void rateFallsBackToWebStore() {
        HomeActivity home = openHome();
        // Only an intent equal to this one resolves to the fake browser, so the assert below also
        // proves the fallback URL is exact.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.lanrovia.lyricalstatus"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checkActivities on, starting an intent that no activity resolves throws. That makes
        // the market: link fail and forces the fallback.
        shadowOf(app).checkActivities(true);

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_rate).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(web.getData(), sent.intent.getData());
        // The request code the activity passes when it opens the store page.
        assertEquals(123, sent.requestCode);
    }
}
