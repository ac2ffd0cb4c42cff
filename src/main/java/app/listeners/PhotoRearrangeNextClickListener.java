package app.listeners;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import app.editor.support.EditorState;
import app.ui.drag.ItemState;
import com.lanrovia.lyricalstatus.Activity.PhotoRearrangeActivity;
import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;


public class PhotoRearrangeNextClickListener implements View.OnClickListener {
    public final PhotoRearrangeActivity activity;

    public PhotoRearrangeNextClickListener(PhotoRearrangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Debounce of 500 ms so a double tap cannot start VideoFectoryActivity twice.
        if (SystemClock.elapsedRealtime() - PhotoRearrangeActivity.getLastClickTime(activity) < 500) {
            return;
        }
        PhotoRearrangeActivity.setLastClickTime(activity, SystemClock.elapsedRealtime());
        // Both global lists are cleared and refilled from the items in their current order before
        // the next activity starts. Each list gets the same path per item.
        EditorState.imagePaths.clear();
        EditorState.rearrangedImagePaths.clear();

        for (ItemState item : PhotoRearrangeActivity.getItems(activity)) {
            EditorState.imagePaths.add(item.imagePath);
            EditorState.rearrangedImagePaths.add(item.imagePath);
        }
        activity.startActivity(new Intent(PhotoRearrangeActivity.getContext(activity),
                VideoFectoryActivity.class));
    }
}
