/*
 * Opens MyMadeVideos_Activity from MainActivity with an Intent that carries no extras or flags,
 * starting a new launch on every click.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.lanrovia.lyricalstatus.Activity.MainActivity;
import com.lanrovia.lyricalstatus.Activity.MyMadeVideos_Activity;

public class OpenMyVideosClick implements View.OnClickListener {

    public final MainActivity activity;

    public OpenMyVideosClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MyMadeVideos_Activity.class);
        activity.startActivity(intent);
    }
}
