/*
 * Renders the photo editor's static mainPanel view into an ARGB_8888 bitmap at its current
 * on-screen size, then stores the bitmap and a target path on the SaveImageTask holder before
 * handing bitmap, directory and file name to WQ.a. The progress bar is shown before any of this
 * work. Code that later reads holder.bitmap or holder.path depends on this having run, since those
 * fields are written only here. Because it changes view visibility and draws a view, run() has to
 * execute on the UI thread.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

import app.editor.support.AppStorage;
import app.editor.support.EditorState;
import app.support.text.helpers.StringUtils;

import e.e.b.b.f.a.WQ;

import java.io.File;

/**
 * Draws the editor's main panel into a bitmap and passes it to WQ.a with a generated directory and
 * file name.
 */
public class CaptureAndSaveRunnable implements Runnable {
    public final EditPhoto_Activity.SaveImageTask holder;

    public CaptureAndSaveRunnable(EditPhoto_Activity.SaveImageTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // The progress bar is made visible here, and nothing in this method hides it again.
        EditPhoto_Activity.getProgressBar(holder.activity).setVisibility(View.VISIBLE);
        View panel = EditPhoto_Activity.mainPanel;
        int width = panel.getWidth();
        int height = panel.getHeight();
        // Forces the panel to measure at its current on-screen size before it is laid out and
        // drawn.
        panel.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, panel.getMeasuredWidth(), panel.getMeasuredHeight());
        // If the panel has not been laid out yet, width or height is 0 and createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        panel.draw(new Canvas(bitmap));
        // The bitmap is stored on the holder before the path is built, and both fields are
        // overwritten on every run.
        holder.bitmap = bitmap;
        // The directory comes from AppStorage.getTempDirSub with the shared EditorState.videoId,
        // so every capture for one id uses the same folder.
        String dir = AppStorage.getTempDirSub(EditorState.videoId);
        // The name is the app name, an underscore, the epoch milliseconds and ".png", so two
        // captures in the same millisecond share a name.
        String file = AppStorage.getAppName(EditPhoto_Activity.getContext(holder.activity))
                + "_" + System.currentTimeMillis() + ".png";
        // Joins dir, File.separator and the name; for example, dir "/tmp/x" and
        // "App_1700000000000.png" give "/tmp/x/App_1700000000000.png".
        holder.path = StringUtils.concat(StringUtils.newBuilder(dir), File.separator, file);
        // WQ.a gets the directory and file name as separate arguments, not the joined holder.path.
        WQ.a(EditPhoto_Activity.getContext(holder.activity),
                holder.bitmap, dir, file);
    }
}
