/*
 * Finishes the activity behind a VideoListAdapter when its no-internet dialog's exit button is
 * tapped; the adapter's context must be an Activity or the cast throws ClassCastException.
 */
package app.media.list;

import android.app.Activity;
import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final VideoListAdapter owner;
    public CloseClickListener(VideoListAdapter owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        ((Activity)owner.context).finish();
    }
}
