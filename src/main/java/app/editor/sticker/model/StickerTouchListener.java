/*
 * Callbacks for the down, move and up phases of a touch on a sticker. Each receives the hosting
 * StickerView and the raw MotionEvent.
 */
package app.editor.sticker.model;

import android.view.MotionEvent;

import com.lanrovia.lyricalstatus.imageeditor.editorstickerview.StickerView;

public interface StickerTouchListener {
    void onTouchDown(StickerView stickerView, MotionEvent motionEvent);

    void onTouchMove(StickerView stickerView, MotionEvent motionEvent);

    void onTouchUp(StickerView stickerView, MotionEvent motionEvent);
}
