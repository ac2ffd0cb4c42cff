/*
 * Binds a list of Folder entries to rows built from card_folder, each showing the first image
 * path, the folder name and the image count. Each row's root view gets a FolderClickListener that
 * reports the row to selectListener, which FolderSelectListener implements to open that folder's
 * images. The list is the one passed in, not a copy, so changes made to it elsewhere show up on
 * the next bind.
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
import android.widget.TextView;

import com.lanrovia.lyricalstatus.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import app.video.imagegen.IndexListener;

import java.util.ArrayList;

public class FolderAdapter extends RecyclerView.a_2 {
    public ArrayList<Folder> folders = new ArrayList<>();
    public Context context;
    public IndexListener selectListener;

    public FolderAdapter(Context context, ArrayList<Folder> folders, IndexListener selectListener) {
        ImageLoader.getInstance();
        this.context = context;
        this.folders = folders;
        this.selectListener = selectListener;
    }

    @Override
    public RecyclerView.u b(ViewGroup parent, int viewType) {
        // The listener is attached once, when the row view is built, not on every bind. So it
        // reads the row from the holder when clicked rather than capturing a position.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_folder, parent, false);
        FolderHolder folderHolder = new FolderHolder(v);
        v.setOnClickListener(new FolderClickListener(this, folderHolder));
        return folderHolder;
    }

    @Override
    public void b(RecyclerView.u holder1, int position) {
        FolderHolder holder = (FolderHolder) holder1;
        // The three lines share one try block: if a folder has no images, images.get(0) throws,
        // and the name and count are then not set for that row.
        try {
            e.b.a.c_2.c(context).a(folders.get(position).images.get(0)).a(holder.icon);
            holder.title.setText(folders.get(position).name);
            // Concatenating with an empty string passes text, since TextView.setText with an int
            // would treat it as a resource id; for 12 images the label reads 12.
            holder.count.setText(folders.get(position).images.size() + "");
        } catch (Exception e) {
        }
    }

    @Override
    public int b(int position) {
        return 0;
    }

    @Override
    public int a() {
        return folders.size();
    }

    /**
     * Holds the icon, title and count views, looked up once from card_folder.
     */
    public class FolderHolder extends RecyclerView.u {
        public ImageView icon;
        public TextView title, count;

        public FolderHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.iv_category_icon);
            title = itemView.findViewById(R.id.tv_folder);
            count = itemView.findViewById(R.id.tv_folder2);
            RelativeLayout container = itemView.findViewById(R.id.rrMain);

            CardView cardMain = itemView.findViewById(R.id.card);


        }
    }
}
