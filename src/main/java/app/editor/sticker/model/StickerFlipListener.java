/*
 * Implements StickerTouchListener so a StickerView can report touch events to it; only the up
 * event has an effect, calling performAction(1) on the view that was passed in, and the
 * MotionEvent is never read.
 */
package app.editor.sticker.model;

import android.view.MotionEvent;

import com.lanrovia.lyricalstatus.imageeditor.editorstickerview.StickerView;

/**
 * Acts only on touch up, passing action 1 to the view; down and move do nothing.
 */
public class StickerFlipListener implements StickerTouchListener {
    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent motionEvent) {
        stickerView.performAction(1);
    }
}
