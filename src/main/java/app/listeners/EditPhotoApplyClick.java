package app.listeners;

import android.view.View;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

public class EditPhotoApplyClick implements View.OnClickListener {

    public final EditPhoto_Activity activity;

    public EditPhotoApplyClick(EditPhoto_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same call as EditPhotoSaveClick, with no click throttle unlike
        // EditPhotoThrottledSaveClick.
        EditPhoto_Activity.getStickerView(activity).b(EditPhoto_Activity.getStickerView(activity).g());
    }
}
