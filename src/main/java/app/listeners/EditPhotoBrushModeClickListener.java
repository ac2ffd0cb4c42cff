/*
 * Enters brush editing in EditPhoto_Activity. After a 500 ms throttle on the shared last-click
 * time, it closes the sticker and filter panels, swaps the main bottom bar for the brush bar,
 * marks every option flag closed and turns the drawing view's path mode on.
 * EditPhotoBrushBackClickListener reverses the bar swap and the path mode.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

public class EditPhotoBrushModeClickListener implements View.OnClickListener {
    public final EditPhoto_Activity activity;

    public EditPhotoBrushModeClickListener(EditPhoto_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - EditPhoto_Activity.getLastClickTime(activity) < 500)
            return;

        // Recorded before any view work, so a second tap within 500 ms is dropped; brush undo and
        // redo taps within 100 ms of it are dropped too.
        EditPhoto_Activity.setLastClickTime(activity, SystemClock.elapsedRealtime());

        // Every panel, icon and the main bottom bar is hidden before the brush bar is shown, so
        // only the brush controls remain.
        EditPhoto_Activity.getStickersLayout(activity).setVisibility(View.GONE);
        EditPhoto_Activity.getFiltersLayout(activity).setVisibility(View.GONE);
        // The select icons use INVISIBLE, which keeps their space in the layout, while the panels
        // and the main bar use GONE.
        EditPhoto_Activity.getStickerSelectIcon(activity).setVisibility(View.INVISIBLE);
        EditPhoto_Activity.getFiltersSelectIcon(activity).setVisibility(View.INVISIBLE);
        EditPhoto_Activity.getBottomLayout(activity).setVisibility(View.GONE);

        EditPhoto_Activity.getBrushBottomLayout(activity).setVisibility(View.VISIBLE);

        // all options closed
        EditPhoto_Activity.setOtherOptionOpen(activity, false);
        EditPhoto_Activity.setFiltersOpen(activity, false);
        EditPhoto_Activity.setOptionsOpen(activity, false);

        // Brush mode is switched on last, once the layout and flags already reflect it.
        EditPhoto_Activity.getDrawingView(activity).setPathMode(true);
    }
}
