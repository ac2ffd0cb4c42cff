/*
 * Holds a normal and a selected drawable, a LayerDrawable, an index and the listener from the
 * constructor. loadDrawable reads the drawable at the given TypedArray index.
 */
package app.video.imagegen;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public class DrawableHolder {
    public Drawable normalDrawable, selectedDrawable;
    public LayerDrawable layerDrawable;
    public DrawableListener listener;
    public int drawableIndex;

    public DrawableHolder(DrawableListener l) {
        listener = l;
    }

    public Drawable loadDrawable(TypedArray typedArray, int index) {
        return typedArray.getDrawable(index);
    }


}
