/*
 * Helpers for the browse tests. start launches a local Python server once and points the app at
 * it. await advances the Robolectric main looper until a condition holds. openBrowser, list and
 * rowText build on await to reach a tab's loaded rows and read their text.
 */
package com.lanrovia.lyricalstatus.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import app.ui.videolist.VideoListFragment;

import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The stand-in API server for the browse tests, started once per test sandbox (ApiUrls keeps the
 * first root it reads) on a free port and stopped when the JVM exits.
 */
public final class ApiServer {
    static String root;

    /** Starts the server if needed, then lets HomeActivity.onCreate store its root as the app does. */
    public static String start() throws Exception {
        if (root == null) {
            int port;
            // Binding to port 0 lets the system choose a free port, which is read and then
            // released so the Python server can bind it.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            Process server = new ProcessBuilder("python3", "stubs/server/server.py", "" + port)
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            // The hook destroys the server process when the JVM exits, since nothing else in this
            // class stops it.
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            // Polls until a TCP connection succeeds, so no request is made before the server is
            // listening.
            await(() -> {
                try (Socket socket = new Socket("127.0.0.1", port)) {
                    return true;
                } catch (Exception e) {
                    return false;
                }
            });
            root = "http://127.0.0.1:" + port + "/";
        }
        // Runs on every call, so the property is set even when root was kept from an earlier test.
        System.setProperty("LYRICAL_API_ROOT", root);
        Robolectric.buildActivity(HomeActivity.class).create();
        return root;
    }

    /** Lets main looper time pass until the condition holds; fails after 20 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            // Advances the main looper's clock by 50 ms so posted callbacks run, and the real
            // sleep gives background threads time to deliver their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Opens the category browser as Start does and waits for its tabs. */
    public static MainActivity openBrowser() throws Exception {
        start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> activity.viewPager.getAdapter() != null);
        return activity;
    }

    /** The list of a tab, once it shows the given number of rows. */
    public static RecyclerView list(MainActivity activity, int page, int rows) throws Exception {
        MainActivity.CategoryPagerAdapter pages = (MainActivity.CategoryPagerAdapter) activity.viewPager.getAdapter();
        // Reaches the page's fragment through the adapter's fragments list, with page as an index
        // into it.
        RecyclerView list = ((VideoListFragment) pages.fragments.get(page)).recyclerView;
        await(() -> list.getChildCount() == rows);
        return list;
    }

    public static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
