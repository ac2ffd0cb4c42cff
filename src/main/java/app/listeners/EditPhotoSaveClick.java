package app.listeners;

import android.view.View;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

public class EditPhotoSaveClick implements View.OnClickListener {

    public final EditPhoto_Activity activity;

    public EditPhotoSaveClick(EditPhoto_Activity activity) {
        this.activity = activity;
    }

    /**
     * Same call as EditPhotoApplyClick, but without the click throttle that
     * EditPhotoThrottledSaveClick has.
     */
    @Override
    public void onClick(View v) {
        EditPhoto_Activity.getStickerView(activity).b(EditPhoto_Activity.getStickerView(activity).g());
    }
}
