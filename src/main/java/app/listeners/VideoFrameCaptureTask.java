/*
 * Runs after each lyric step. It draws the activity's edit frame into a new ARGB bitmap, keeps it
 * in the activity's static frame list and advances the lyric step. When the finished step is 5, it
 * writes every kept frame to the image directory under three-digit names and builds ffmpeg
 * arguments that turn them into a temp MP4. In every case it then asks the activity to animate
 * step + 1, so steps chain through this callback.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.editor.support.AppStorage;
import app.editor.support.EditorState;
import app.notify.callback.VideoStepCallback;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;

import e.e.b.b.f.a.WQ;

import java.io.File;

import app.support.text.helpers.StringUtils;

public class VideoFrameCaptureTask implements VideoStepCallback {
    public final VideoFectoryActivity activity;
    /**
     * Index of the step just finished; 5 starts the encode, and step + 1 is passed on.
     */
    public final int step;

    public VideoFrameCaptureTask(VideoFectoryActivity videoFectoryActivity, int i) {
        this.activity = videoFectoryActivity;
        this.step = i;
    }

    @Override
    public void onStepFinished() {
        // The bitmap takes the frame view's current size; Bitmap.createBitmap throws when either
        // side is 0, as for a view not yet laid out.
        Bitmap bitmap = Bitmap.createBitmap(VideoFectoryActivity.getEditFrame(this.activity).getWidth(), VideoFectoryActivity.getEditFrame(this.activity).getHeight(), Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        VideoFectoryActivity.getEditFrame(this.activity).draw(bitmapCanvas);
        if (bitmap != null) {
            VideoFectoryActivity.frameBitmaps.add(bitmap);
        }
        this.activity.lyricStep++;
        if (this.step == 5) {
            // Save every captured frame as a numbered JPEG, then free it
            for (int i = 0; i < VideoFectoryActivity.frameBitmaps.size(); i++) {
                String imageDir = AppStorage.getImageDir(EditorState.videoId);
                String fileName;
                // Pads to three digits so names match the %03d pattern below: counter 7 gives
                // imagesave007.jpg, 42 gives imagesave042.jpg, and 123 gives imagesave123.jpg.
                if (this.activity.imageCounter <= 9) {
                    StringBuilder sb = StringUtils.builderOf("imagesave00");
                    sb.append(this.activity.imageCounter);
                    sb.append(".jpg");
                    fileName = sb.toString();
                } else {
                    if (this.activity.imageCounter <= 99) {
                        StringBuilder sb2 = StringUtils.builderOf("imagesave0");
                        sb2.append(this.activity.imageCounter);
                        sb2.append(".jpg");
                        fileName = sb2.toString();
                    } else {
                        StringBuilder sb3 = StringUtils.builderOf("imagesave");
                        sb3.append(this.activity.imageCounter);
                        sb3.append(".jpg");
                        fileName = sb3.toString();
                    }
                }
                // The counter lives on the activity and is not reset here, so names continue from
                // any earlier value.
                this.activity.imageCounter++;
                WQ.a(this.activity, VideoFectoryActivity.frameBitmaps.get(i), imageDir, fileName);
                VideoFectoryActivity.frameBitmaps.get(i).recycle();
                // Slots are set to null rather than removed, so the list's size and the loop's
                // indices stay fixed.
                VideoFectoryActivity.frameBitmaps.set(i, null);
            }
            StringBuilder patternBuilder = new StringBuilder();
            patternBuilder.append(AppStorage.getImageDir(EditorState.videoId));
            patternBuilder.append("/imagesave%03d.jpg");
            String imagePattern = patternBuilder.toString();
            StringBuilder tempPathBuilder = new StringBuilder();
            tempPathBuilder.append(AppStorage.getAppFolder(EditorState.videoId));
            String tempDirPath = StringUtils.appendAll(tempPathBuilder, File.separator, "temp");
            File tempDir = new File(tempDirPath);
            // mkdir makes only the last directory level, so the app folder must exist already.
            if (!tempDir.exists()) {
                tempDir.mkdir();
            }
            tempPathBuilder.append(File.separator);
            tempPathBuilder.append("temp");
            tempPathBuilder.append(".mp4");
            String tempVideoPath = tempPathBuilder.toString();
            // Reads the images at one every five seconds and encodes H.264 in yuv420p, scaled to
            // 720x1280. Output is written at 2 fps with the ultrafast preset, and -y overwrites an
            // existing output file.
            String[] command = {"-y", "-r", "1/5", "-i", imagePattern, "-vcodec", "libx264", "-pix_fmt", "yuv420p", "-vf", "scale=720:1280", "-r", "2", "-preset", "ultrafast", tempVideoPath};
            VideoFectoryActivity.runFfmpegCommand(this.activity, command, tempVideoPath);
        }
        VideoFectoryActivity.callAnimateAddLyricNone(this.activity, this.step + 1);
    }
}
