/*
 * Handles touches on a delete control: press and drag do nothing, and release removes the view's
 * current sticker.
 */
package app.editor.sticker.model;

import android.view.MotionEvent;

import com.lanrovia.lyricalstatus.imageeditor.editorstickerview.StickerView;

public class StickerDeleteListener implements StickerTouchListener {
    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent motionEvent) {
        stickerView.removeCurrentSticker();
    }
}
