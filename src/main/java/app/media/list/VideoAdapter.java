/*
 * Binds ClipItem entries to video cards in a RecyclerView, showing a thumbnail, a title and a
 * size, and forwards taps to an IndexListener through VideoClickListener. For enabled items, the
 * thumbnail path is rewritten to a .webp under the package's thumbs folder, and the size string is
 * shown in megabytes. For other items, the path itself is loaded, the title is taken from the file
 * name, and the size is parsed as a byte count.
 */
package app.media.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrovia.lyricalstatus.R;

import e.e.b.b.f.a.WQ;

import app.model.ClipItem;
import app.video.imagegen.FileSizeFormatter;
import app.video.imagegen.IndexListener;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter {
	public ArrayList<ClipItem> videos;
	public IndexListener listener;
	public Context context;
	public VideoAdapter(Context context, ArrayList<ClipItem> videos, IndexListener listener) {
		this.context = context;
		this.videos = videos;
		this.listener = listener;
	}
	@Override
	public int getItemCount() {
		return videos.size();
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		VideoViewHolder viewHolder = (VideoViewHolder) holder;
		String thumbnail = videos.get(position).getPath();
		String name = videos.get(position).title;
		String duration = videos.get(position).size;
		boolean isVideoDownloaded = videos.get(position).enabled;
		Log.d("RESPONE_Video_path", thumbnail);
		if (isVideoDownloaded) {
			// Downloaded videos use the .webp thumbnail stored under "/thumbs"
			String s = "" + context.getPackageName();
			String s1 = "" + context.getPackageName() + "/thumbs";
			// Every occurrence of the package name and of .mp4 is replaced, so .../com.x/a.mp4
			// becomes .../com.x/thumbs/a.webp.
			thumbnail = thumbnail.replace(s, s1).replace(".mp4", ".webp");
			e.b.a.c_2.c(context).a(thumbnail).a(viewHolder.thumbnail);
			viewHolder.titleView.setText(name);
			// Keeps the first four characters, so "12.3456" shows as "12.3 mb", while "5.5" is
			// shown whole as "5.5 mb".
			if (duration.length() > 4) {
				viewHolder.sizeView.setText(duration.substring(0, 4) + " mb");
			} else {
				viewHolder.sizeView.setText(duration + " mb");
			}
		} else {
			e.b.a.c_2.c(context).a(thumbnail).a(viewHolder.thumbnail);
			viewHolder.titleView.setText(FileSizeFormatter.getFileName(thumbnail));
			// Here the size must be a plain integer string; Long.parseLong throws
			// NumberFormatException otherwise.
			viewHolder.sizeView.setText(FileSizeFormatter.formatSize(Long.parseLong(duration)));
		}
		Log.d("HEIGGGTT 1", WQ.b(context) + "");
		// These lines only log: a value of 1800 is logged as 1000 (divided by 1.8) and one of 2400
		// as 960 (divided by 2.5); nothing in the holder changes.
		if (WQ.b(context) < 1910)
			Log.d("HEIGGGTT 2", (int) (WQ.b(context) / 1.8) + "");
		else
			Log.d("HEIGGGTT 2", (int) (WQ.b(context) / 2.5) + "");
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.card_video, parent, false);
		VideoViewHolder holder = new VideoViewHolder(itemView);
		itemView.setOnClickListener(new VideoClickListener(this, holder));
		return holder;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public int getItemViewType(int s) {
		return s;
	}
	class VideoViewHolder extends RecyclerView.ViewHolder {
		public ImageView thumbnail;
		public TextView titleView, sizeView;
		public VideoViewHolder(View itemView) {
			super(itemView);
			this.thumbnail = itemView.findViewById(R.id.img_smoke);
			RelativeLayout frameLayout = itemView.findViewById(R.id.card);
			RelativeLayout mainLayout = itemView.findViewById(R.id.card2);
			titleView = itemView.findViewById(R.id.tv_title);
			titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			titleView.setSingleLine(true);
			// A repeat limit of -1 loops the marquee forever, and setSelected(true) is what lets
			// the single-line title start scrolling.
			titleView.setMarqueeRepeatLimit(-1);
			titleView.setSelected(true);
			sizeView = itemView.findViewById(R.id.tv_size);
		}
	}
}
