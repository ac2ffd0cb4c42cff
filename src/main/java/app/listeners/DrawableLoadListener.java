/*
 * When the first a overload receives a Drawable, it logs the drawable's intrinsic size and adds a
 * PreDrawSizer to the view tree of the activity's background image, so sizing runs before that
 * view next draws. The second overload only returns false.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

public class DrawableLoadListener implements e.b.a.g.e_2<Drawable> {

    public final EditPhotoLayoutListener owner;


    public DrawableLoadListener(EditPhotoLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean a(Drawable resource, Object model, e.b.a.g.a.h target, e.b.a.c.a_2 dataSource, boolean isFirstResource) {
        Log.d("JJJJJJJJJJJJJ", "Height: " + resource.getIntrinsicHeight() + " Width: " + resource.getIntrinsicWidth());

        // A new PreDrawSizer is added on every call, and each one removes itself after a single
        // run.
        EditPhoto_Activity.getBackgroundImage(owner.activity).getViewTreeObserver()
                .addOnPreDrawListener(new PreDrawSizer(this));
        return false;
    }

    @Override
    public boolean a(e.b.a.c.b.A e, Object model, e.b.a.g.a.h<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
