/*
 * Keeps a DrawingView and, whenever run, passes it with true to the static
 * DrawingView.updateStampMode, like DownStampModeEnabler, so running it more than once repeats the
 * identical call.
 */
package app.editor.paint.tasks;

import com.lanrovia.lyricalstatus.imageeditor.editorpaint.DrawingView;

/**
 * Runnable that switches the held view's stamp mode on again after a move stamps.
 */
public class MoveStampModeEnabler implements Runnable {

    public final DrawingView drawingView;

    public MoveStampModeEnabler(DrawingView drawingView) {
        this.drawingView = drawingView;
    }

    @Override
    public void run() {
        DrawingView.updateStampMode(this.drawingView, true);
    }
}
