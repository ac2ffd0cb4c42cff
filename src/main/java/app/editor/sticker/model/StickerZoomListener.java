/*
 * Handles touches on a zoom control: every move event asks the view to zoom the current sticker,
 * and release ends the zoom.
 */
package app.editor.sticker.model;

import android.util.Log;
import android.view.MotionEvent;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;
import com.lanrovia.lyricalstatus.imageeditor.editorstickerview.StickerView;

import app.listeners.StickerListener;

public class StickerZoomListener implements StickerTouchListener {
    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent motionEvent) {
        stickerView.zoomCurrentSticker(motionEvent);
    }

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent motionEvent) {
        // endZoom and the log run only when an operation listener is set. That listener must be a
        // StickerListener, because it is cast to read the activity that supplies the log tag.
        if (stickerView.getOperationListener() != null) {
            StickerView.OperationListener operationListener = stickerView.getOperationListener();
            stickerView.endZoom();
            Log.d(EditPhoto_Activity.getStickerTag(((StickerListener) operationListener).activity), "onStickerZoomFinished");
        }
    }
}
