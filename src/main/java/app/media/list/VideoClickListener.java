/*
 * Forwards a tap on a video card to the owning VideoAdapter's IndexListener, using the position
 * returned by holder.l().
 */
package app.media.list;

import android.view.View;

public class VideoClickListener implements View.OnClickListener {
    public final VideoAdapter owner;
    public final VideoAdapter.VideoViewHolder holder;
    public VideoClickListener(VideoAdapter owner, VideoAdapter.VideoViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        int position = holder.l();
        owner.listener.onIndexSelected(position);
    }
}
