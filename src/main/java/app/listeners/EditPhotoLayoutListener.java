/*
 * Waits for the activity's container to be laid out, scales the activity's bitmap to the
 * container's measured size and stores it back. It then loads that bitmap into the background
 * image view, with a DrawableLoadListener attached.
 */
package app.listeners;

import android.view.ViewTreeObserver;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

public class EditPhotoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EditPhoto_Activity activity;

    public EditPhotoLayoutListener(EditPhoto_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first so this runs once; later layout passes would otherwise
        // rescale the bitmap again.
        activity.containerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int width = activity.containerLayout.getMeasuredWidth();
        // Measured sizes are only valid after layout. Height is passed before width here.
        EditPhoto_Activity.setBitmap(activity, EditPhoto_Activity.scaleBitmap(EditPhoto_Activity.getBitmap(activity),
                activity.containerLayout.getMeasuredHeight(), width));
        e.b.a.k builder = e.b.a.c_2.c(EditPhoto_Activity.getContext(activity)).a(
                EditPhoto_Activity.getBitmap(activity));
        DrawableLoadListener loadListener = new DrawableLoadListener(this);
        builder.G = null;
        builder.a(loadListener);
        builder.a(EditPhoto_Activity.getBackgroundImage(activity));
    }
}
