package app.editor.paint.tasks;

import com.lanrovia.lyricalstatus.imageeditor.editorpaint.DrawingView;

/**
 * Same effect as DrawingViewEnabler: running it switches stamp mode on for the held view.
 */
public class DrawingViewEnablerAlt implements Runnable {

    public final DrawingView drawingView;

    public DrawingViewEnablerAlt(DrawingView drawingView) {
        this.drawingView = drawingView;
    }

    @Override
    public void run() {
        DrawingView.updateStampMode(this.drawingView, true);
    }
}
