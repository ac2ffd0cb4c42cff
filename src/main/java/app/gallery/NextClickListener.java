/*
 * Opens PhotoRearrangeActivity from the gallery once six images are picked, using the same 500 ms
 * click throttle and stored time as BackClickListener.
 */
package app.gallery;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.lanrovia.lyricalstatus.Activity.PhotoRearrangeActivity;
import com.lanrovia.lyricalstatus.gallery.Gallery_Activity;

import app.editor.support.EditorState;

public class NextClickListener implements View.OnClickListener {
    public final Gallery_Activity activity;

    public NextClickListener(Gallery_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - Gallery_Activity.getLastTime(activity) < 500L) {
            return;
        }
        // The time is stored before the count check, so a refused tap still blocks taps for the
        // next 500 ms.
        Gallery_Activity.setLastTime(activity, SystemClock.elapsedRealtime());
        // With fewer than six paths only a toast is shown; six, the cap GallerySelectionListener
        // keeps, opens the next screen.
        if (EditorState.imagePaths.size() < 6) {
            Toast.makeText(activity.context, "Please select six images..", Toast.LENGTH_SHORT).show();
        } else {
            activity.startActivity(new Intent(activity.context, PhotoRearrangeActivity.class));
        }
    }
}
