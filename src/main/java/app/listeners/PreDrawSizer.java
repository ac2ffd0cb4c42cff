/*
 * Runs once, just before the background image draws, and copies that image's measured width and
 * height onto mainPanel, the sticker view and the drawing view so all three layers match the shown
 * image. DrawableLoadListener registers it after a drawable arrives.
 */
package app.listeners;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

public class PreDrawSizer implements ViewTreeObserver.OnPreDrawListener {

    public final DrawableLoadListener owner;

    public PreDrawSizer(DrawableLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first stops later frames from resizing again, so each registration gives
        // exactly one run.
        EditPhoto_Activity.getBackgroundImage(owner.owner.activity).getViewTreeObserver().removeOnPreDrawListener(this);
        int h = EditPhoto_Activity.getBackgroundImage(owner.owner.activity).getMeasuredHeight();
        int w = EditPhoto_Activity.getBackgroundImage(owner.owner.activity).getMeasuredWidth();
        EditPhoto_Activity.mainPanel.getLayoutParams().width = w;
        EditPhoto_Activity.mainPanel.getLayoutParams().height = h;
        EditPhoto_Activity.getStickerView(owner.owner.activity).getLayoutParams().width = w;
        EditPhoto_Activity.getStickerView(owner.owner.activity).getLayoutParams().height = h;
        EditPhoto_Activity.getDrawingView(owner.owner.activity).getLayoutParams().width = w;
        EditPhoto_Activity.getDrawingView(owner.owner.activity).getLayoutParams().height = h;
        // The sizes take effect on the next layout pass, which this asks for.
        EditPhoto_Activity.mainPanel.requestLayout();

        // The bitmap's own pixel size is read only for the log, to set it beside the on-screen
        // size.
        int width = EditPhoto_Activity.getBitmap(owner.owner.activity).getWidth();
        int height = EditPhoto_Activity.getBitmap(owner.owner.activity).getHeight();
        Log.d("JJJJJJJJJJJJJ", "Height: " + h + " Width: " + w);
        Log.d("JJJJJJJJJJJJJ", "Height: " + height + " Width: " + width);
        // Returning true lets the current frame draw.
        return true;
    }
}
