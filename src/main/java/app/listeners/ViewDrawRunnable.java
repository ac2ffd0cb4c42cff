/*
 * Wraps a single draw of a view onto a given canvas as a Runnable, so the draw runs on whichever
 * thread executes it.
 */
package app.listeners;

import android.graphics.Canvas;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;

public class ViewDrawRunnable implements Runnable {
    public final View view;
    public final Canvas canvas;

    public ViewDrawRunnable(VideoFectoryActivity activity, View view, Canvas canvas) {
        this.view = view;
        this.canvas = canvas;
    }

    @Override
    public void run() {
        view.draw(canvas);
    }
}
