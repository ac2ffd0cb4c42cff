/*
 * Shows one folder's image paths as a grid of card_gallery cells and marks each cell whose path is
 * in the shared EditorState.imagePaths with a tick icon and an overlay. No selection state is kept
 * here: each bind checks the shared list, so a cell shows a change only when it is bound again.
 * Taps on a cell's image go through GalleryItemClickListener to selectListener with the cell's
 * index.
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanrovia.lyricalstatus.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import app.editor.support.DisplayScaler;
import app.editor.support.EditorState;
import app.video.imagegen.IndexListener;

import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.a_2 {

    public ArrayList<String> images = new ArrayList<>();
    public Context context;
    public IndexListener selectListener;

    public GalleryAdapter(Context context, ArrayList<String> images, IndexListener selectListener) {
        ImageLoader.getInstance();
        this.context = context;
        this.images = images;
        this.selectListener = selectListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void b(RecyclerView.u holder1, int position) {
        GalleryHolder holder = (GalleryHolder) holder1;
        String str = this.images.get(position);
        e.b.a.c_2.c(context).a(str).a(holder.icon);
        // contains compares strings by value, so a path stays marked in any folder that lists the
        // same path.
        if (EditorState.imagePaths.contains(str)) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
            holder.selectedView.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.GONE);
            holder.selectedView.setVisibility(View.GONE);
        }

        CardView view = holder.card;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The margin scales with screen width and uses integer division. For example, a 720 px
        // wide screen with the design width of 1080 gives 2 * 720 / 1080 = 1 px.
        int px = 2 * screenWidth / DisplayScaler.designWidth;
        // Margins are set only when the card's layout params support them; otherwise the card
        // keeps the margins from its layout.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(px, px, px, px);
            view.requestLayout();
        }
        // A new listener is set on every bind, replacing the one from the cell's earlier position.
        holder.icon.setOnClickListener(new GalleryItemClickListener(this, holder));
    }

    @Override
    public RecyclerView.u b(ViewGroup parent, int viewType) {
        return new GalleryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_gallery, parent, false));
    }

    public int b(int i) {
        return 0;
    }

    public int a() {
        return this.images.size();
    }

    /**
     * Holds the image, the tick icon, the card and the overlay view of one grid cell.
     */
    public class GalleryHolder extends RecyclerView.u {
        public ImageView icon, selectedIcon;
        public CardView card;

        public View selectedView;


        public GalleryHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.iv_category_icon);
            selectedIcon = (ImageView) itemView.findViewById(R.id.iv_selected);
            card = (CardView) itemView.findViewById(R.id.card);
            selectedView = itemView.findViewById(R.id.view_selected);
        }
    }
}
