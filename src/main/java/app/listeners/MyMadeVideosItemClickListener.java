package app.listeners;

import android.content.Intent;

import app.model.ClipItem;
import app.video.imagegen.IndexListener;
import com.lanrovia.lyricalstatus.Activity.FullscreenActivity;
import com.lanrovia.lyricalstatus.Activity.MyMadeVideos_Activity;

/**
 * Opens the tapped saved video full screen. The index must be a valid position in the activity's
 * video list, or get throws.
 */
public class MyMadeVideosItemClickListener implements IndexListener {
    public final MyMadeVideos_Activity.LoadVideosTask listener;

    public MyMadeVideosItemClickListener(MyMadeVideos_Activity.LoadVideosTask listener) {
        this.listener = listener;
    }

    @Override
    public void onIndexSelected(int index) {
        Intent intent = new Intent(MyMadeVideos_Activity.getContext(listener.activity),
                FullscreenActivity.class);
        // The item's thumbnail field is what goes out as the "path" extra, tagged with "from" set
        // to "creation".
        String path = ((ClipItem) MyMadeVideos_Activity.getVideos(listener.activity).
                get(index)).thumbnail;
        intent.putExtra("path", path);
        intent.putExtra("from", "creation");
        listener.activity.startActivity(intent);
    }
}
