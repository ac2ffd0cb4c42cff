/*
 * Captures a view, a sticker and a position, then passes them unchanged to redrawSticker when run,
 * so the call can be handed to anything that accepts a Runnable.
 */
package app.editor.sticker.model;

import com.lanrovia.lyricalstatus.imageeditor.editorstickerview.StickerView;

public class StickerRedrawRunnable implements Runnable {

    public final StickerView view;
    public final StickerBase sticker;
    public final int position;

    public StickerRedrawRunnable(StickerView view, StickerBase sticker, int position) {
        this.view = view;
        this.sticker = sticker;
        this.position = position;
    }

    @Override
    public void run() {
        this.view.redrawSticker(this.sticker, this.position);
    }
}
