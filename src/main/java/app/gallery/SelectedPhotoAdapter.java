/*
 * Shows the picked image paths as a strip of card_photo cells, each with a remove icon wired to a
 * RemoveClickListener. The photos list is held by reference, and GallerySelectionListener replaces
 * it with EditorState.imagePaths, so changes there alter what this adapter counts and shows.
 * lastClickTime is shared by all the cells' remove listeners, so taps on different cells within
 * 500 ms count as one.
 */
package app.gallery;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanrovia.lyricalstatus.R;

import java.util.ArrayList;

public class SelectedPhotoAdapter extends RecyclerView.a_2 {

    public ArrayList<String> photos = new ArrayList<>();
    public Context context;
    /**
     * Starts at zero, so the first tap passes once more than 500 ms have passed since boot.
     */
    public long lastClickTime = 0;

    public SelectedPhotoAdapter(Context context, ArrayList<String> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public void b(RecyclerView.u holder1, int position) {
        SelectedPhotoHolder holder = (SelectedPhotoHolder) holder1;
        String path = photos.get(position);
        e.b.a.c_2.c(context).a(path).a(holder.icon);
        // The path is captured when the row is bound; the remove finds its current row.
        holder.removeIcon.setOnClickListener(new RemoveClickListener(this, path, position));
    }

    @Override
    public RecyclerView.u b(ViewGroup parent, int viewType) {
        return new SelectedPhotoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_photo, parent, false));
    }

    public int b(int i) {
        return 0;
    }

    public int a() {
        return this.photos.size();
    }

    public class SelectedPhotoHolder extends RecyclerView.u {
        public ImageView icon, removeIcon;

        public SelectedPhotoHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.iv_category_icon);
            removeIcon = (ImageView) itemView.findViewById(R.id.iv_remove);
            RelativeLayout container = (RelativeLayout) itemView.findViewById(R.id.linear_main);
            CardView card = (CardView) itemView.findViewById(R.id.card);
        }
    }
}
