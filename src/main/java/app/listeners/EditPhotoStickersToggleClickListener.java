/*
 * Toggles the stickers panel. After the 500 ms throttle on the shared last-click time, it closes
 * the filters panel and icon, then shows the stickers panel and icon if the panel is GONE or hides
 * them otherwise. Its open branch differs from EditPhotoFiltersToggleClickListener's in the flags
 * it sets, so filtersOpen tells the two open panels apart.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

public class EditPhotoStickersToggleClickListener implements View.OnClickListener {
    public final EditPhoto_Activity activity;

    public EditPhotoStickersToggleClickListener(EditPhoto_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - EditPhoto_Activity.getLastClickTime(activity) < 500)
            return;

        // e.g. opened at 3000 ms: a tap at 3400 ms is dropped and the panel stays open, while a
        // tap at 3500 ms closes it because 500 is not below 500.
        EditPhoto_Activity.setLastClickTime(activity, SystemClock.elapsedRealtime());

        // Filters are closed first, so afterwards at most the stickers panel is showing.
        EditPhoto_Activity.getFiltersLayout(activity).setVisibility(View.GONE);
        EditPhoto_Activity.getFiltersSelectIcon(activity).setVisibility(View.INVISIBLE);

        // Opening stickers sets only optionsOpen to true. filtersOpen stays false in both
        // branches.
        if (EditPhoto_Activity.getStickersLayout(activity).getVisibility() == View.GONE) {
            EditPhoto_Activity.setOtherOptionOpen(activity, false);
            EditPhoto_Activity.setFiltersOpen(activity, false);
            EditPhoto_Activity.setOptionsOpen(activity, true);

            // show stickers options
            EditPhoto_Activity.getStickersLayout(activity).setVisibility(View.VISIBLE);
            EditPhoto_Activity.getStickerSelectIcon(activity).setVisibility(View.VISIBLE);
        } else {
            // Closing leaves every flag false, matching the hidden panel and icon below.
            EditPhoto_Activity.setOtherOptionOpen(activity, false);
            EditPhoto_Activity.setFiltersOpen(activity, false);
            EditPhoto_Activity.setOptionsOpen(activity, false);

            // The next tap tests for GONE, so after this branch the following accepted click
            // reopens the panel.
            EditPhoto_Activity.getStickersLayout(activity).setVisibility(View.GONE);
            EditPhoto_Activity.getStickerSelectIcon(activity).setVisibility(View.INVISIBLE);
        }
    }
}
