/*
 * On click, copies the color currently chosen in the activity's color picker to the drawing view's
 * stroke color, then closes the picker dialog so later strokes use that color.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;

public class EditPhotoApplyClickListener implements View.OnClickListener {
    public final EditPhoto_Activity activity;
    public final Dialog colorPickerDialog;

    public EditPhotoApplyClickListener(EditPhoto_Activity activity, Dialog colorPickerDialog) {
        this.activity = activity;
        this.colorPickerDialog = colorPickerDialog;
    }

    @Override
    public void onClick(View view) {
        EditPhoto_Activity.getDrawingView(activity).setStrokeColor(
                EditPhoto_Activity.getColorPicker(activity).getColor());
        colorPickerDialog.dismiss();
    }
}
