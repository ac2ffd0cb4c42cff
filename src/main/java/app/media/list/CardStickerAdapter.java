/*
 * Shows a list of image paths as square sticker tiles in a RecyclerView, loading each bitmap off
 * the main thread and forwarding taps to an IndexListener. onCreateViewHolder inflates the card
 * and attaches a CardStickerClickListener. onBindViewHolder starts a CardBitmapLoadTask, which
 * writes its result into the holder's ImageView through a CardStickerCallback, and then sizes the
 * tile. The context is kept in a static field that the load tasks read, so every instance shares
 * the context of the most recently constructed adapter.
 */
package app.media.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanrovia.lyricalstatus.R;
import com.lanrovia.lyricalstatus.utils.common.SquareLayout;

import e.e.b.b.f.a.WQ;

import app.editor.support.AssetLoader;
import app.editor.support.DisplayScaler;
import app.video.imagegen.IndexListener;

import java.util.ArrayList;

public class CardStickerAdapter extends RecyclerView.Adapter {
    /**
     * Static so the static CardBitmapLoadTask can reach it; each constructor call overwrites it
     * for all instances.
     */
    public static Context appContext;
    public ArrayList<String> items;
    public IndexListener listener;
    public CardStickerAdapter(Context context, final ArrayList<String> items, IndexListener listener) {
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
        CardStickerViewHolder viewHolder = (CardStickerViewHolder) holder;
        // execute returns at once and the bitmap arrives later on the main thread in
        // onPostExecute, so the tile is sized below before its image is set.
        new CardBitmapLoadTask(items.get(position),
                new CardStickerCallback(this, viewHolder))
                .execute();
        int paddingLeft = WQ.a(appContext,10);
        DisplayScaler.setScaledSize(appContext, viewHolder.layout, 115, 115);
        DisplayScaler.setScaledLeftMargin(appContext, viewHolder.layout, paddingLeft);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_sticker, parent, false);
        CardStickerViewHolder holder = new CardStickerViewHolder(itemView);
        itemView.setOnClickListener(new CardStickerClickListener(this, holder));
        return holder;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemViewType(int s) {
        // Using the position as the view type means a holder is only reused for the position it
        // was created for.
        return s;
    }
    public class CardStickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public SquareLayout layout;
        public CardStickerViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.img_smoke);
            this.layout = itemView.findViewById(R.id.linear_main);
        }
    }
    static class CardBitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {
        public String path;
        public CardBitmapCallback callback;
        public interface CardBitmapCallback {
        }
        public CardBitmapLoadTask(String path, CardBitmapCallback callback) {
            this.path = path;
            this.callback = callback;
        }
        @Override
        protected Bitmap doInBackground(Void... params) {
            return AssetLoader.loadBitmap(appContext, path);
        }
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The cast holds because onBindViewHolder always supplies a CardStickerCallback; the
            // empty CardBitmapCallback interface exposes no holder itself.
            CardStickerCallback callback = (CardStickerCallback) this.callback;
            callback.holder.imageView.setImageBitmap(bitmap);
        }
    }
}
