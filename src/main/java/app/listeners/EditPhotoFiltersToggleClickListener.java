/*
 * Toggles the filters panel in the photo editor. After the 500 ms shared click throttle, it always
 * hides the stickers panel and its icon, then opens filters if the panel is GONE or closes it
 * otherwise. It keeps the activity's otherOptionOpen, filtersOpen and optionsOpen flags in step
 * with what is shown. EditPhotoStickersToggleClickListener mirrors this for stickers and sets the
 * flags differently when opening.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

public class EditPhotoFiltersToggleClickListener implements View.OnClickListener {
    public final EditPhoto_Activity activity;

    public EditPhotoFiltersToggleClickListener(EditPhoto_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - EditPhoto_Activity.getLastClickTime(activity) < 500)
            return;

        // Recorded before the toggle, so a quick second tap cannot reverse it at once; e.g. opened
        // at 2000 ms, a tap at 2300 ms is ignored and the panel stays open.
        EditPhoto_Activity.setLastClickTime(activity, SystemClock.elapsedRealtime());

        // Stickers are closed first, so afterwards at most the filters panel is showing.
        EditPhoto_Activity.getStickersLayout(activity).setVisibility(View.GONE);
        EditPhoto_Activity.getStickerSelectIcon(activity).setVisibility(View.INVISIBLE);

        // Only GONE counts as closed.
        if (EditPhoto_Activity.getFiltersLayout(activity).getVisibility() == View.GONE) {
            // The flags follow the panel: filtersOpen and optionsOpen are true only in this
            // opening branch.
            EditPhoto_Activity.setOtherOptionOpen(activity, false);
            EditPhoto_Activity.setFiltersOpen(activity, true);
            EditPhoto_Activity.setOptionsOpen(activity, true);

            // The panel and icon are shown only after the flags are set, and when hidden the icon
            // uses INVISIBLE so its layout space stays.
            EditPhoto_Activity.getFiltersLayout(activity).setVisibility(View.VISIBLE);
            EditPhoto_Activity.getFiltersSelectIcon(activity).setVisibility(View.VISIBLE);
        } else {
            // all options closed
            EditPhoto_Activity.setOtherOptionOpen(activity, false);
            EditPhoto_Activity.setFiltersOpen(activity, false);
            EditPhoto_Activity.setOptionsOpen(activity, false);

            // hide filter options
            EditPhoto_Activity.getFiltersLayout(activity).setVisibility(View.GONE);
            EditPhoto_Activity.getFiltersSelectIcon(activity).setVisibility(View.INVISIBLE);
        }
    }
}
