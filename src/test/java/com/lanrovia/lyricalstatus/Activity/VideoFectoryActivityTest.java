/*
 * Runs VideoFectoryActivity end to end on the host. It puts a template video and logo in the
 * folder for id "7", writes six coloured JPEGs and lists them in the static EditorState, then
 * starts the screen. The test pumps the main looper until frame preparation ends and checks the
 * six prepared frames. It then walks the name dialog through an empty name and a filled one, and
 * pumps again until the saving progress reaches 100. Last it runs ffprobe on the encoded temp.mp4,
 * so an ffprobe binary must be on the host's PATH.
 */
package com.lanrovia.lyricalstatus.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;

import com.lanrovia.lyricalstatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import app.editor.support.AppStorage;
import app.editor.support.EditorState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoFectoryActivityTest {

    @Test
    public void framesAreCapturedAndEncodedWithFfmpeg() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The downloaded template and the six photos the rearrange screen hands on.
        File template = new File(AppStorage.getAppFolder("7"));
        // Files.copy without REPLACE_EXISTING throws FileAlreadyExistsException when the target
        // exists, so the template folder must not already hold overlay.mp4 or logo.PNG. The source
        // paths are relative, so the test must run from the folder that holds stubs/.
        Files.copy(new File("stubs/server/media/video1.mp4").toPath(), new File(template, "overlay.mp4").toPath());
        Files.copy(new File("stubs/server/media/logo.png").toPath(), new File(template, "logo.PNG").toPath());
        EditorState.videoId = "7";
        // EditorState is static and outlives one activity, so the list is cleared first; otherwise
        // paths left by other tests would give more than six photos.
        EditorState.imagePaths.clear();
        for (int i = 0; i < 6; i++) {
            Bitmap photo = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
            // Each photo gets its own colour: i = 0 gives rgb(0, 120, 200) and i = 5 gives
            // rgb(200, 120, 50), every channel staying within 0..255.
            photo.eraseColor(Color.rgb(40 * i, 120, 200 - 30 * i));
            File file = new File(app.getCacheDir(), "photo" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            EditorState.imagePaths.add(file.getPath());
        }
        VideoFectoryActivity activity = Robolectric.buildActivity(VideoFectoryActivity.class, new Intent(app, VideoFectoryActivity.class)).setup().get();
        // A wall-clock deadline of two minutes. Each pass idles the main looper so posted
        // callbacks run, then sleeps so work on other threads has real time to progress.
        long end = System.currentTimeMillis() + 120_000;
        while (activity.isPreparing) {
            assertTrue("frames not built", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        String[] frames = new File(AppStorage.getTempDir("7")).list();
        // File.list gives no fixed order, so the names are sorted before the array compare.
        Arrays.sort(frames);
        assertArrayEquals(new String[]{"image0.jpg", "image1.jpg", "image2.jpg", "image3.jpg", "image4.jpg", "image5.jpg"}, frames);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        activity.findViewById(R.id.maker_save).performClick();
        // The most recently shown dialog is taken to be the name dialog that the save button
        // opened.
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        // Pressed while the input is still empty, which must raise a toast and keep the dialog
        // open.
        nameDialog.findViewById(R.id.maker_name_ok).performClick();
        assertEquals("Please enter Video Name.", ShadowToast.getTextOfLatestToast());
        assertTrue(nameDialog.isShowing());
        ((EditText) nameDialog.findViewById(R.id.maker_name_input)).setText("My status");
        nameDialog.findViewById(R.id.maker_name_ok).performClick();
        assertTrue(VideoFectoryActivity.getSavingDialog(activity).isShowing());

        // Six one-second steps capture the frames, then ffmpeg encodes them; 100% comes when it
        // succeeds. The final composition after it needs the native strings, absent here.
        end = System.currentTimeMillis() + 180_000;
        while (activity.savingProgress.getProgress() < 100) {
            assertTrue("ffmpeg did not finish", System.currentTimeMillis() < end);
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            } catch (UnsatisfiedLinkError e) {
                // The stand-in library does not hold the final composition's strings.
            }
            Thread.sleep(10);
        }
        String[] captured = new File(AppStorage.getImageDir("7")).list();
        Arrays.sort(captured);
        // The three-digit zero padding makes the sorted order match the capture order,
        // imagesave000 to imagesave005.
        assertArrayEquals(new String[]{"imagesave000.jpg", "imagesave001.jpg", "imagesave002.jpg", "imagesave003.jpg", "imagesave004.jpg", "imagesave005.jpg"}, captured);
        assertTrue("ffmpeg's time= lines move the progress", activity.effectProgress > 0);

        File video = new File(template, "temp" + File.separator + "temp.mp4");
        // -select_streams v:0 limits the output to the first video stream, and noprint_wrappers=1
        // prints plain key=value lines such as width=720 and duration=30.000000. Stderr is merged
        // in, so ffprobe errors show in the assert message.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                "-show_entries", "stream=width,height:format=duration", "-of", "default=noprint_wrappers=1",
                video.getPath()).redirectErrorStream(true).start();
        String info = new String(probe.getInputStream().readAllBytes());
        assertTrue(info, info.contains("width=720") && info.contains("height=1280"));
        // With (?s) the dot also matches newlines, so the whole output is replaced by the captured
        // number: "width=720\nheight=1280\nduration=30.000000" becomes "30.000000". With no
        // duration line the text is left as it is, and parseDouble throws.
        double seconds = Double.parseDouble(info.replaceAll("(?s).*duration=([0-9.]+).*", "$1"));
        assertTrue(info, seconds >= 25 && seconds <= 31);
    }
}
