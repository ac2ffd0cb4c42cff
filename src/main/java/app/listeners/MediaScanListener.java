/*
 * When the media scanner finishes a file, passes the URI it reports and the stored context to
 * FullscreenActivity.shareVideo, with null as the third argument; the platform reports a null URI
 * when the scan failed.
 */
package app.listeners;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.lanrovia.lyricalstatus.Activity.FullscreenActivity;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Context context;

    public MediaScanListener(Context context) {
        this.context = context;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        FullscreenActivity.shareVideo(this.context, uri, null);
    }
}
