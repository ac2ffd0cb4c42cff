/*
 * Writes a color chosen in the VideoFectoryActivity color picker into the shared EditorState
 * fields. The editor screen reads those fields, and in primary mode this listener also redraws the
 * frames straight away.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;

import app.editor.support.EditorState;
import app.video.imagegen.BlurredFrameTask;

/**
 * Applies the picked color. Secondary mode only stores it in secondaryColor. Primary mode also
 * recolors both edit frames and re-renders.
 */
public class VideoFactoryColorClickListener implements View.OnClickListener {
    public final VideoFectoryActivity activity;
    /**
     * Chosen at construction, this flag decides which of the two branches in onClick runs, so one
     * class serves both color dialogs.
     */
    public final boolean isSecondary;
    public final Dialog dialog;

    public VideoFactoryColorClickListener(VideoFectoryActivity activity, boolean isSecondary, Dialog dialog) {
        this.activity = activity;
        this.isSecondary = isSecondary;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (isSecondary) {
            // In secondary mode nothing on screen is repainted, and the stored color only takes
            // effect where other code reads EditorState.secondaryColor.
            EditorState.secondaryColor = VideoFectoryActivity.getColorPicker(activity).getColor();
            dialog.dismiss();
        } else {
            // frameColor is set first, so both frame views and the background task that follows
            // all use the new color.
            EditorState.frameColor = VideoFectoryActivity.getColorPicker(activity).getColor();
            VideoFectoryActivity.getEditFrame(activity).setBackgroundColor(EditorState.frameColor);
            VideoFectoryActivity.getTopFrame(activity).setBackgroundColor(EditorState.frameColor);
            dialog.dismiss();
            // A new BlurredFrameTask is started on each primary pick, after the dialog has closed.
            new BlurredFrameTask(activity).execute(new Void[0]);
        }
    }
}
