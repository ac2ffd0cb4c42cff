package app.editor.paint.tasks;

import com.lanrovia.lyricalstatus.imageeditor.editorpaint.DrawingView;

/**
 * Runnable that switches the held view's stamp mode on when run.
 */
public class DrawingViewEnabler implements Runnable {

    public final DrawingView drawingView;

    public DrawingViewEnabler(DrawingView drawingView) {
        this.drawingView = drawingView;
    }

    @Override
    public void run() {
        DrawingView.updateStampMode(drawingView, true);
    }
}
