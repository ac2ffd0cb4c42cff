/*
 * When an item index is selected, opens FullscreenActivity for that video from the activity's
 * list. The activity is reached through the load task that owns this listener.
 */
package app.listeners;

import android.content.Intent;

import app.video.imagegen.IndexListener;
import com.lanrovia.lyricalstatus.Activity.FullscreenActivity;
import com.lanrovia.lyricalstatus.Activity.MyMadeVideos_Activity;

public class MyMadeVideosItemClickListener implements IndexListener {
    public final MyMadeVideos_Activity.LoadVideosTask loadTask;

    public MyMadeVideosItemClickListener(MyMadeVideos_Activity.LoadVideosTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onIndexSelected(int index) {
        // The path is looked up at selection time, so it comes from the activity's list as it
        // stands when the item is tapped, not when this listener was made.
        Intent intent = new Intent(MyMadeVideos_Activity.getContext(loadTask.activity),
                FullscreenActivity.class);
        // The item's path field is what goes out as the "path" extra, tagged with "from" set
        // to "creation".
        String path = MyMadeVideos_Activity.getVideos(loadTask.activity).get(index).path;
        intent.putExtra("path", path);
        intent.putExtra("from", "creation");
        loadTask.activity.startActivity(intent);
    }
}
