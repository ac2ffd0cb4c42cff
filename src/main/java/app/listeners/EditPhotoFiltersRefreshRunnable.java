/*
 * Holds an EditPhotoFilterLoader and, when run, reaches the filter adapter of that loader's
 * activity and calls a() on the adapter's a_5 field. It keeps no state besides the owner, so
 * running it again repeats the call.
 */
package app.listeners;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

public class EditPhotoFiltersRefreshRunnable implements Runnable {
    public final EditPhotoFilterLoader owner;

    public EditPhotoFiltersRefreshRunnable(EditPhotoFilterLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Any refresh failure, including a null adapter, is caught so this posted task
        // never throws.
        try {
            EditPhoto_Activity.getFilterAdapter(owner.activity).a_5.a();
        } catch (Exception ignored) {

        }
    }
}
