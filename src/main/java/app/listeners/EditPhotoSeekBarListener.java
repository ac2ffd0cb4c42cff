/*
 * Turns seek bar progress into the drawing view's stroke width and also keeps the value on the
 * activity as its brush size; touch start and stop are ignored.
 */
package app.listeners;

import android.widget.SeekBar;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

public class EditPhotoSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EditPhoto_Activity activity;

    public EditPhotoSeekBarListener(EditPhoto_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The size offset sets the smallest width: with an offset of 10, progress 0 gives 10 and
        // progress 25 gives 35.
        EditPhoto_Activity.setBrushSize(activity, EditPhoto_Activity.getSizeOffset(activity) + progress);
        EditPhoto_Activity.getDrawingView(activity).setStrokeWidth(EditPhoto_Activity.getBrushSize(activity));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
