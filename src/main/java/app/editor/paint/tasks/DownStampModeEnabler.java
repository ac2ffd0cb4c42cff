/*
 * Holds one DrawingView and, each time it is run, calls the static DrawingView.updateStampMode
 * with that view and true, so running it again repeats the same call.
 */
package app.editor.paint.tasks;

import com.lanrovia.lyricalstatus.imageeditor.editorpaint.DrawingView;

/**
 * Runnable that switches the held view's stamp mode on when run.
 */
public class DownStampModeEnabler implements Runnable {

    public final DrawingView drawingView;

    public DownStampModeEnabler(DrawingView drawingView) {
        this.drawingView = drawingView;
    }

    @Override
    public void run() {
        DrawingView.updateStampMode(drawingView, true);
    }
}
