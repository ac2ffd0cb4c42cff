/*
 * Follows the effect pass over a video: onStart sets the title and saving flag, b eases
 * effectProgress toward 100 from time= text, and a(String) logs and closes the dialog. c waits for
 * framesReady, then builds a second ffmpeg argument list over inputPath plus the over and water
 * files and hands it to runSaveCommand.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;

import app.editor.support.AppStorage;
import app.editor.support.EditorState;
import e.d.a.a.c_2;

import java.io.File;

public class VideoRenderCallback extends c_2 {
    /**
     * c feeds this video as the first input, index 0, of the follow-up command.
     */
    public final String inputPath;
    public final VideoFectoryActivity activity;

    public VideoRenderCallback(VideoFectoryActivity activity, String inputPath) {
        this.activity = activity;
        this.inputPath = inputPath;
    }

    @Override
    public void a(String str) {
        Log.d("Fail", " command : ffmpeg " + str);
        // The progress dialog closes and the user is told, as no video follows.
        VideoFectoryActivity.getSavingDialog(activity).dismiss();
        Toast.makeText(activity.context, "Please retry.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart() {
        activity.titleText.setText("Apply Effect....");
        VideoFectoryActivity.setContinueSaving(activity, true);

    }

    @Override
    public void a() {

    }

    @Override
    public void b(String str) {
        Log.d("per", str);
        // The prefix is 11 characters, so the substring takes the four characters after its last
        // occurrence: "time=00:00:12.34" gives 12.3. Only times under one minute match.
        String timePrefix = "time=00:00:";
        try {
            if (str.contains(timePrefix)) {
                // Each update adds seconds × remaining / 30: from 0, 12.3 gives 41, and another
                // 12.3 gives 41 + 12.3 × 59 / 30 ≈ 65.2. effectProgress lives on the activity and
                // is never reset here.
                activity.effectProgress = activity.effectProgress + ((Float.parseFloat(str.substring(str.lastIndexOf(timePrefix) + 11, str.lastIndexOf(timePrefix) + 15)) * (100.0f - activity.effectProgress)) / 30.0f);
                // The shown value stops at 99, so in this class 100 comes only from c.
                if (activity.effectProgress > 99.0f) {
                    activity.updateProgress(99);
                } else {
                    activity.updateProgress((int) activity.effectProgress);
                }

            }
        } catch (Exception e) {
            // Text too short after the prefix, or not numeric, throws and that update is skipped.
            e.getMessage();
        }

    }

    @Override
    public void c(String str) {

        while (!VideoFectoryActivity.framesReady) {
        }

        // Progress shows 100 here, before the follow-up command starts.
        activity.updateProgress(100);


        // The final file is the video name plus .mp4 inside AppStorage.getAppNameFolder.
        String outputPath = AppStorage.getAppNameFolder(activity) + File.separator + VideoFectoryActivity.getVideoName(activity) + ".mp4";

        // over and water are file names from VideoFectoryActivity, placed in the app folder for
        // the current EditorState.videoId.
        String over = AppStorage.getAppFolder(EditorState.videoId) + File.separator + VideoFectoryActivity.Over();
        String water = AppStorage.getAppFolder(EditorState.videoId) + File.separator + VideoFectoryActivity.Water();

        // The inputs go in the order video, over, water, so ffmpeg numbers them 0, 1 and 2 for the
        // mapping arguments. outputPath must stay last.
        String[] overlayCommand = {
                VideoFectoryActivity.Command00(),
                "-i",
                this.inputPath,
                "-i",
                over,
                "-i",
                water,
                VideoFectoryActivity.Command7(),
                VideoFectoryActivity.Command8(),
                "-r",
                VideoFectoryActivity.Command10(),
                VideoFectoryActivity.Command11(),
                VideoFectoryActivity.Command12(),
                VideoFectoryActivity.Command13(),
                VideoFectoryActivity.Command14(),
                "-pix_fmt",
                "yuv420p",
                "-ac",
                "2",
                VideoFectoryActivity.Command19(),
                "30",
                VideoFectoryActivity.Command21(),
                VideoFectoryActivity.Command22(),
                "-map",
                VideoFectoryActivity.Command24(),
                VideoFectoryActivity.Command25(),
                VideoFectoryActivity.Command26(),
                VideoFectoryActivity.Command27(),
                "1",
                "-strict",
                "experimental",
                "-shortest",
                outputPath};
        // runSaveCommand receives the same outputPath that ends the argument list.
        if (VideoFectoryActivity.shouldContinueSaving(activity)) {
            VideoFectoryActivity.setContinueSaving(activity, true);
            // Runs only while the flag set in onStart is still true; otherwise this method neither
            // saves nor dismisses the dialog.
            VideoFectoryActivity.runSaveCommand(activity, overlayCommand, outputPath);
        }
    }
}
