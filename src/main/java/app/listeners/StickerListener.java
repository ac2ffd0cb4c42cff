/*
 * Attaches the photo-editing activity to a sticker view action listener; this class body defines
 * no callback methods of its own.
 */
package app.listeners;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;
import com.lanrovia.lyricalstatus.imageeditor.editorstickerview.StickerView;

public class StickerListener implements StickerView.ActionListener {
    public final EditPhoto_Activity activity;

    public StickerListener(EditPhoto_Activity activity) {
        this.activity = activity;
    }
}
