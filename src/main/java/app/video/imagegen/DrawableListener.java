/*
 * Callback for a changed position or a replaced LayerDrawable.
 */
package app.video.imagegen;

import android.graphics.drawable.LayerDrawable;

public interface DrawableListener {

    void onIndexChanged(int position);

    void onLayerChanged(LayerDrawable drawable);
}
