/*
 * Reports the progress and outcome of building the final video for VideoFectoryActivity. onStart
 * sets the title and the continue-saving flag; b turns time= text into a percentage; a(String)
 * logs the command, closes the dialog and shows a toast. c waits for framesReady, deletes the
 * video's image and temp folders, then opens FullscreenActivity on outputPath and posts a
 * notification with the same intent.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.lanrovia.lyricalstatus.Activity.FullscreenActivity;
import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;

import app.editor.support.AppStorage;
import app.editor.support.EditorState;
import e.d.a.a.c_2;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Scanner;
import java.util.regex.Pattern;

public class VideoCreateCallback extends c_2 {
    public final String outputPath;
    public final VideoFectoryActivity activity;

    public VideoCreateCallback(VideoFectoryActivity activity, String outputPath) {
        this.activity = activity;
        this.outputPath = outputPath;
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
        activity.titleText.setText("Creating Video....");
        // c opens the result only while this flag is still true.
        VideoFectoryActivity.setContinueSaving(activity, true);
    }

    @Override
    public void b(String str) {
        // strokeColor plus one is the divisor: "time=00:01:05.50" gives 0*3600 + 1*60 + 5.5 = 65.5
        // s, and a divisor of 131 yields 0.5, so progress is 50.
        int detVal = EditorState.strokeColor + 1;
        try {
            Pattern compile = Pattern.compile("(?<=time=)[\\d:.]*");
            String findWithinHorizon = new Scanner(str).findWithinHorizon(compile, 0);
            if (findWithinHorizon != null) {
                String[] strArr = findWithinHorizon.split(":");
                // A divisor of zero (strokeColor of -1) skips the update instead of producing an
                // infinite fraction.
                if (detVal != 0) {
                    int hourSeconds = Integer.parseInt(strArr[0]) * 3600;
                    float fraction = (Integer.parseInt(strArr[1]) * 60 + hourSeconds + Float.parseFloat(strArr[2])) / detVal;
                    activity.updateProgress((int) (fraction * 100.0f));
                }
            }
        } catch (Exception e) {
            // Missing or non-numeric time parts throw, and only that progress update is lost.
            e.getMessage();
        }
    }

    @Override
    public void c(String str) {
        // Nothing below runs until VideoFectoryActivity.framesReady becomes true; the loop spins
        // on the calling thread meanwhile.
        while (!VideoFectoryActivity.framesReady) {
        }

        activity.updateProgress(100);

        if (VideoFectoryActivity.shouldContinueSaving(activity)) {
            try {
                // Delete failures are ignored, so the video still opens if a folder cannot be
                // removed.
                String im = AppStorage.getImageDir(EditorState.videoId);
                FileUtils.deleteDirectory(new File(im));

                String tempDir = AppStorage.getTempDirSub(EditorState.videoId);
                FileUtils.deleteDirectory(new File(tempDir));

            } catch (IOException e) {
                // do nothing
            }
            VideoFectoryActivity.getSavingDialog(activity).dismiss();
            Intent intent = new Intent(activity.context, FullscreenActivity.class);
            intent.putExtra("path", outputPath);
            intent.putExtra("from", "edit");
            activity.startActivity(intent);
            activity.showNotification(activity, AppStorage.getAppName(activity), "Your video has been created successfully.", intent);
        }
    }

    @Override
    public void a() {

    }
}
