/*
 * Displays a list of image paths as spray thumbnails in a RecyclerView, loading each bitmap on a
 * background AsyncTask and reporting taps to an IndexListener. onCreateViewHolder inflates
 * rv_spray and attaches a SprayItemClickListener. onBindViewHolder starts a BitmapLoadTask, whose
 * onPostExecute sets the bitmap through the holder held by the SprayLoadCallback, and then sizes
 * the image view. appContext is static and shared with the load tasks, so each new adapter
 * replaces it for all instances.
 */
package app.media.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanrovia.lyricalstatus.R;

import e.e.b.b.f.a.WQ;

import app.editor.support.AssetLoader;
import app.editor.support.DisplayScaler;
import app.video.imagegen.IndexListener;

import java.util.ArrayList;

public class SprayAdapter extends RecyclerView.Adapter {
    /**
     * Static because the static BitmapLoadTask reads it in doInBackground.
     */
    public static Context appContext;
    public ArrayList<String> items;
    public IndexListener listener;
    public SprayAdapter(Context context, final ArrayList<String> items, boolean showAdd,
                        IndexListener listener) {
        appContext = context;
        this.items = items;
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SprayViewHolder viewHolder = (SprayViewHolder) holder;
        new BitmapLoadTask(items.get(position),
                new SprayLoadCallback(this, viewHolder))
                .execute();
        // Size scaled from a 1080x1920 reference screen
        int size = 115 * appContext.getResources().getDisplayMetrics().widthPixels / DisplayScaler.designWidth;
        // Height is scaled separately from width, so the tile is square only when the screen has
        // the reference aspect; with designWidth 1080, a screen 720 pixels wide gives 115*720/1080
        // = 76, because integer division truncates the fraction.
        int size1 = 115 * appContext.getResources().getDisplayMetrics().heightPixels / DisplayScaler.designHeight;
        int paddingLeft = WQ.a(appContext, 10);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size1);
        // Only the right margin is set, which leaves a gap after each tile.
        params.setMargins(0, 0, paddingLeft, 0);
        viewHolder.imageView.setLayoutParams(params);
        DisplayScaler.setScaledSize(appContext, viewHolder.imageView, 115, 115);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_spray, parent, false);
        SprayViewHolder holder = new SprayViewHolder(itemView);
        itemView.setOnClickListener(new SprayItemClickListener(this, holder));
        return holder;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemViewType(int s) {
        // Each position is its own view type, so a holder is only reused for the position it was
        // created for.
        return s;
    }
    public class SprayViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public SprayViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.img_smoke);
            CardView layout = itemView.findViewById(R.id.card);
        }
    }
    static class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {
        public String path;
        public BitmapCallback callback;
        public interface BitmapCallback {
        }
        public BitmapLoadTask(String path, BitmapCallback callback) {
            this.path = path;
            this.callback = callback;
        }
        @Override
        protected Bitmap doInBackground(Void... params) {
            // Runs on a background thread and reads the static appContext, so an adapter must have
            // been constructed first.
            return AssetLoader.loadBitmap(appContext, path);
        }
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // onBindViewHolder always passes a SprayLoadCallback; any other implementation would
            // throw ClassCastException here.
            SprayLoadCallback callback = (SprayLoadCallback) this.callback;
            callback.holder.imageView.setImageBitmap(bitmap);
        }
    }
}
