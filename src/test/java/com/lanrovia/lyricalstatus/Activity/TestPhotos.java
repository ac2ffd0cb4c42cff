/*
 * Shared helpers for the photo tests: write puts a solid-colour photo on external storage and
 * returns its absolute path, and pause advances the main looper's clock. settle polls in real time
 * for work done off the main thread, draining the main looper between checks.
 */
package com.lanrovia.lyricalstatus.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Photos on the test's storage and the waits of the photo picker, rearrange and crop tests. */
public class TestPhotos {

    /** Writes a 300x400 photo of one colour under the storage root (PNG or JPEG by its name). */
    public static String write(String name, int color) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // Creates any nested folders given in the name, such as DCIM/Camera.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 only affects JPEG; PNG ignores it, so JPEG colours may drift by a few
            // levels.
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** The user's pause between taps: the main looper runs on 600 ms (past the 500 ms debounces). */
    public static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Runs the main looper until the background work done waits for has finished (10 s at most). */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        // Stops at the deadline without failing, leaving the caller's next assert to report the
        // failure.
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last drain delivers any callbacks that the finished work posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
