/*
 * Shows an ItemState list as an image grid whose order the inherited onItemMove can change. Each
 * bind starts a LoadThumbnailTask: in the background it writes a JPEG copy of the item's image
 * into the app cache, then on the main thread it loads that copy into the cell's image view, or
 * hides the view if copying failed. The edit button of each cell reports clicks through a
 * GridClickListener to the GridSelectionListener given to the constructor.
 */
package app.ui.drag.grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanrovia.lyricalstatus.Lyrical_App;
import com.lanrovia.lyricalstatus.R;

import app.ui.drag.BaseDragAdapter;
import app.ui.drag.ItemState;
import e.b.a.c_2;
import e.b.a.k;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ImageGridAdapter extends BaseDragAdapter {

    public GridSelectionListener selectionListener;
    public Context context;

    public interface GridSelectionListener {
        void onItemSelected(int position);
    }

    public ImageGridAdapter(Context context, List<ItemState> items,
                            GridSelectionListener selectionListener) {
        super(context, items);
        this.selectionListener = selectionListener;
        this.context=context;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ImageViewHolder(LayoutInflater.from(context).
                inflate(R.layout.item_grid,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns ImageViewHolder.
        ImageViewHolder imageViewHolder=((ImageViewHolder)holder);

        imageViewHolder.bindImage(((ItemState)items.get(position)).imagePath);

        // A new listener is made on each bind and keeps the holder rather than a position captured
        // now, so the position is asked for at click time.
        imageViewHolder.editButton.setOnClickListener(new GridClickListener(ImageGridAdapter.this,imageViewHolder));

    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView image,editButton;

        public ImageViewHolder(View itemView) {

            super(itemView);

            image = itemView.findViewById(R.id.imageView);
            editButton=itemView.findViewById(R.id.imageEdit);

            RelativeLayout relativeLayout=itemView.findViewById(R.id.rrMain);

        }

        public void bindImage(String uri) {

            new LoadThumbnailTask(image,uri).execute();
        }
    }


    class LoadThumbnailTask extends AsyncTask<Object, Object, Object> {

        public ImageView imageView;
        public String path;

        public LoadThumbnailTask(ImageView imageView, String path) {

            this.imageView = imageView;
            this.path = path;

        }

        @Override
        protected Object doInBackground(Object... params) {
            File imageFile = null;
            File tmpfile;
            try {
                Context context = Lyrical_App.appContext;
                Bitmap bitmap = null;
                FileOutputStream fos = null;
                // Copies go to the images folder in the app cache, under the source's whole path,
                // so two sources with the same file name keep their own copies.
                String mydir = context.getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                int tmpWidth = 500;
                int tmpHeight = 500;

                tmpfile = new File(path);

                // Example: with cache dir C and source /sdcard/DCIM/a.jpg the copy goes to
                // C/images/sdcard/DCIM/a.jpg.
                String tmpimgPath = mydir + tmpfile.getAbsolutePath();
                File imageformodel = new File(tmpimgPath);
                // FileOutputStream cannot create missing folders, and its failure would surface as
                // the IOException caught below.
                if (!imageformodel.getParentFile().exists()) {
                    imageformodel.getParentFile().mkdirs();
                }

                try {
                    // Opening the stream truncates any earlier copy at this path; the source file,
                    // 500 and 500 then go to e.l.a.a_2.a, and the bitmap it returns is written as
                    // JPEG at quality 50.
                    fos = new FileOutputStream(tmpimgPath);
                    bitmap = e.l.a.a_2.a(tmpfile, tmpWidth, tmpHeight);
                    bitmap.compress(compressFormat, 50, fos);
                } finally {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }

                imageFile = new File(tmpimgPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Stays null if any IOException was thrown, which onPostExecute treats as failure.
            return imageFile;
        }

        @Override
        protected void onPostExecute(Object result) {
            File file = (File) result;
            if (file == null || imageView == null) {
                imageView.setVisibility(View.GONE);
                return;
            }
            // Made visible again since a recycled view may have been hidden by an earlier failed
            // load.
            imageView.setVisibility(View.VISIBLE);
            k requestBuilder = c_2.c(Lyrical_App.appContext).b();
            // The cached copy, not the source path, is what gets loaded.
            requestBuilder.F = file;
            requestBuilder.L = true;
            requestBuilder.a(imageView);

        }

    }
}
