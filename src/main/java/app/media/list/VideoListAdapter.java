/*
 * Lists VideoInfo items as animated cards and turns taps into navigation; each tap also posts the
 * video id to a view-count endpoint in the background. A tap on the create area opens the gallery
 * when overlay.mp4 already exists in the item's app folder, and the download screen otherwise.
 * Taps on the thumbnail or the name open the player with the preview. Without a network
 * connection, a non-cancelable dialog is shown instead, and its exit button finishes the hosting
 * activity. The OkHttpClient is assigned in each holder constructor and used by
 * VideoIdRequestTask, which only runs after a holder exists.
 */
package app.media.list;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrovia.lyricalstatus.Activity.VideoPlayerActivity;
import com.lanrovia.lyricalstatus.Activity.downloadinfo;
import com.lanrovia.lyricalstatus.R;
import com.lanrovia.lyricalstatus.gallery.Gallery_Activity;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import app.listeners.ApiUrls;
import app.editor.support.AppStorage;
import app.editor.support.EditorState;
import app.editor.support.NetworkUtils;
import app.model.VideoInfo;

import java.io.File;
import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter {
	public Context context;
	public ArrayList<VideoInfo> items;
	/**
	 * Holds the latest no-internet dialog; each showNoInternetDialog call replaces it.
	 */
	public Dialog dialog;
	/**
	 * Assigned anew whenever a view holder is created; VideoIdRequestTask reads whichever instance
	 * is current when it runs.
	 */
	public OkHttpClient httpClient;
	public VideoListAdapter(Context context, ArrayList<VideoInfo> items) {
		this.items = items;
		this.context = context;
	}
	@Override
	public int getItemCount() {
		return items.size();
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		VideoListViewHolder listholder = (VideoListViewHolder) holder;
		VideoInfo videoInfo = items.get(position);
		// Stored on the holder so onClick reads this row's data, and written into its own views.
		listholder.item = videoInfo;
		listholder.nameView.setText(videoInfo.title);
		listholder.viewCountView.setText(videoInfo.viewCount);
		listholder.mainUrlView.setText(videoInfo.url);
		listholder.logoUrlView.setText(videoInfo.logo);
		listholder.videoIdView.setText(videoInfo.id);
		Log.i("responsedata", videoInfo.id);
		e.b.a.c_2.c(context).a(videoInfo.thumbnail).a(listholder.thumbnailImage);
		// The holder is never put back for reuse, so each bound row keeps its own views and the
		// animations started in its constructor.
		listholder.setIsRecyclable(false);
	}
	public void showNoInternetDialog() {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dailog_check_internetconnection);
		// Because the dialog is not cancelable, it only closes through the exit button, which
		// finishes the activity.
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		Button exitBtn = dialog.findViewById(R.id.exit);
		exitBtn.setOnClickListener(new CloseClickListener(this));
		dialog.show();
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(context)
				.inflate(R.layout.video_list_custom, parent, false);
		return new VideoListViewHolder(itemView);
	}
	public class VideoListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public VideoInfo item;
		public RelativeLayout createLayout;
		public TextView mainUrlView, logoUrlView, viewCountView, nameView, videoIdView;
		public ImageView thumbnailImage, discImage;
		public VideoListViewHolder(View view) {
			super(view);
			httpClient = new OkHttpClient();
			nameView = view.findViewById(R.id.name);
			mainUrlView = view.findViewById(R.id.mainurl);
			logoUrlView = view.findViewById(R.id.logourl);
			videoIdView = view.findViewById(R.id.videoid);
			createLayout = view.findViewById(R.id.create);
			viewCountView = view.findViewById(R.id.videoview);
			ImageView playImage = view.findViewById(R.id.playimage);
			thumbnailImage = view.findViewById(com.facebook.R.id.image);
			discImage = view.findViewById(R.id.compactdisck);
			// Both animations start when the holder is created, not on bind, and the disc spins
			// indefinitely.
			Animation anim = AnimationUtils.loadAnimation(context, R.anim.clockwise);
			anim.setRepeatCount(Animation.INFINITE);
			discImage.startAnimation(anim);
			Animation animation = AnimationUtils.loadAnimation(context, R.anim.left_to_right);
			view.startAnimation(animation);
			// These three views share onClick, which picks out the create area by id; taps on the
			// other two open the player.
			createLayout.setOnClickListener(this);
			thumbnailImage.setOnClickListener(this);
			nameView.setOnClickListener(this);
		}
		@Override
		public void onClick(View view) {
			if (NetworkUtils.isNetworkAvailable(context)) {
				if (view.getId() == createLayout.getId()) {
					// The view request runs alongside the navigation, and its result is only
					// logged.
					new VideoIdRequestTask().execute(item.id);
					// Open the gallery if the overlay video is already downloaded
					if (new File(AppStorage.getAppFolder(item.id) + File.separator + "overlay.mp4").exists()) {
						// videoId is set on both branches before the next activity starts.
						EditorState.videoId = item.id;
						Intent intent = new Intent(view.getContext(), Gallery_Activity.class);
						intent.putExtra("videoid", item.id);
						// NEW_TASK lets startActivity work when the view's context is not an
						// Activity.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						view.getContext().startActivity(intent);
					} else {
						EditorState.videoId = item.id;
						Intent intent = new Intent(view.getContext(), downloadinfo.class);
						intent.putExtra("videourl", item.url);
						intent.putExtra("videoid", item.id);
						// The download screen gets the same folder for this id that was checked
						// for overlay.mp4 above.
						intent.putExtra("path", AppStorage.getAppFolder(item.id));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						view.getContext().startActivity(intent);
					}
				} else {
					new VideoIdRequestTask().execute(item.id);
					Intent intent1 = new Intent(view.getContext(), VideoPlayerActivity.class);
					// The player receives the preview URL, not the main url that is passed to the
					// download screen.
					intent1.putExtra("path", item.preview);
					intent1.putExtra("name", item.title);
					intent1.putExtra("id", item.id);
					intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					view.getContext().startActivity(intent1);
				}
			} else
				showNoInternetDialog();
		}
	}
	public class VideoIdRequestTask extends AsyncTask<String, Void, String> {
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected String doInBackground(String... strings) {
			String jsonResponse = null;
			// Only the first argument is used; callers pass the item's id.
			String videoId = strings[0];
			try {
				RequestBody formBody = new FormEncodingBuilder()
						.add("video_id", videoId)
						.build();
				Request request = new Request.Builder()
						.url(ApiUrls.viewUrl)
						.post(formBody)
						.build();
				// This blocking call runs off the main thread in doInBackground; any exception,
				// such as a lost connection, is caught and leaves the result null.
				jsonResponse = httpClient.newCall(request).execute().body().string();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return jsonResponse;
		}
		@Override
		protected void onPostExecute(String jsonString) {
			super.onPostExecute(jsonString);
			// String.valueOf logs a failed request as the text null.
			Log.i("getResponse", String.valueOf(jsonString));
		}
	}
}
