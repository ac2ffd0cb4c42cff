/*
 * Drops the sticker view's current selection by passing getCurrentSticker() back into deselect; it
 * neither reads nor writes the activity's last-click time.
 */
package app.listeners;

import android.view.View;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

public class EditPhotoImageDeselectClick implements View.OnClickListener {

    public final EditPhoto_Activity activity;

    public EditPhotoImageDeselectClick(EditPhoto_Activity activity) {
        this.activity = activity;
    }

    /**
     * Same call as EditPhotoDrawingDeselectClick, but without the click throttle that
     * EditPhotoPanelDeselectClick has.
     */
    @Override
    public void onClick(View v) {
        EditPhoto_Activity.getStickerView(activity).deselect(EditPhoto_Activity.getStickerView(activity).getCurrentSticker());
    }
}
