/*
 * Clears the sticker selection by reading the sticker view's current sticker and passing it
 * straight back to deselect; it never touches the activity's last-click time, so it neither blocks
 * nor is blocked by the throttled listeners.
 */
package app.listeners;

import android.view.View;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

public class EditPhotoDrawingDeselectClick implements View.OnClickListener {

    public final EditPhoto_Activity activity;

    public EditPhotoDrawingDeselectClick(EditPhoto_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same call as EditPhotoImageDeselectClick, with no click throttle unlike
        // EditPhotoPanelDeselectClick.
        EditPhoto_Activity.getStickerView(activity).deselect(EditPhoto_Activity.getStickerView(activity).getCurrentSticker());
    }
}
