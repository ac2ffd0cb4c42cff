/*
 * Handles the crop button with a 500 ms debounce. The last-click time lives on the activity and is
 * shared with the back and done buttons, so a tap on any of them blocks the others too. An
 * accepted tap builds a request from the crop view for the image at the activity's path. It then
 * starts the request with a CropBitmapCallback, which writes the JPEG to the editor's temp
 * directory.
 */
package app.listeners;

import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import app.editor.support.AppStorage;
import app.editor.support.EditorState;

import com.isseiaoki.simplecropview.CropImageView;
import com.lanrovia.lyricalstatus.Activity.Cut_Activity;

import e.f.a.k;

import java.io.File;

import app.support.text.helpers.StringUtils;

public class CropImageClickListener implements View.OnClickListener {
    public final Cut_Activity activity;

    public CropImageClickListener(Cut_Activity cutActivity) {
        this.activity = cutActivity;
    }

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        long lastClickTime = Cut_Activity.getLastClickTime(activity);
        // The stored time changes only for accepted taps, e.g. last accepted at 10000 ms: a tap at
        // 10300 is dropped and one at 10600 runs.
        if (currentTime - lastClickTime >= 500) {
            Cut_Activity.setLastClickTime(activity, SystemClock.elapsedRealtime());
            String tempDir = AppStorage.getTempDir(EditorState.videoId);
            
            StringBuilder fileNameBuilder = StringUtils.builderOf("imagecrop");
            // The activity's position keeps names apart per slot, e.g. position 3 gives
            // "imagecrop3.jpg"; cropping the same slot again reuses that name.
            int position = Cut_Activity.getPosition(activity);
            fileNameBuilder.append(position);
            fileNameBuilder.append(".jpg");
            String tempFileName = fileNameBuilder.toString();
            
            CropImageView cropView = Cut_Activity.getCropImageView(activity);
            String imagePath = Cut_Activity.getPath(activity);
            File imageFile = new File(imagePath);
            Uri imageUri = Uri.fromFile(imageFile);
            
            k request = cropView.b(imageUri);
            CropBitmapCallback callback = new CropBitmapCallback(this, tempDir, tempFileName);
            
            // Width and height are forwarded only when positive; the remaining values and the
            // callback then start the request.
            int reqWidth = request.c;
            if (reqWidth > 0) {
                request.a.e(reqWidth);
            }
            
            int reqHeight = request.d;
            if (reqHeight > 0) {
                request.a.d(reqHeight);
            }
            
            request.a.c(request.e, request.f);
            request.a.a(request.b, callback);
        }
    }
}
