/*
 * Each pass builds the activity named by the pending intent, then pops whatever that activity
 * started. The loop ends at the first screen that starts nothing, and screen holds the last one
 * built.
 */
package com.lanrovia.lyricalstatus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in its host here, Robolectric: launches the manifest's launcher activity, lets its
 * timers run, starts each screen it asks for, then prints the screen that shows and saves a PNG of
 * it under target/. Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Null when the manifest has no launcher activity. The loop then never runs, screen stays
        // null, and getWindow throws NullPointerException.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        while (intent != null) {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            // Ten seconds of simulated time let delayed posts fire and start the next screen
            // before the queue is read.
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
            // Screens that keep starting one another in a cycle would keep this loop going without
            // end.
            intent = shadowOf(app).getNextStartedActivity();
        }
        View root = screen.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException for a zero width or height, which a decor
        // view that was never measured has, so each side is at least 1 px.
        Bitmap shot = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory; the target folder must exist, or
        // FileOutputStream throws FileNotFoundException.
        File out = new File("target/screen-" + screen.getClass().getSimpleName() + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Showing: " + screen.getClass().getName() + " (screenshot " + out.getAbsolutePath() + ")");
    }
}
