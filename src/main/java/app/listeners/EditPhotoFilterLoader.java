/*
 * Builds the photo editor's filter preview list in a Runnable. It decodes a downsampled thumbnail
 * from the app's assets and creates a fixed set of named filters. Each filter is paired with that
 * one thumbnail bitmap and appended to the static list e.l.a.c.b_2.a, after an unfiltered
 * thumbnail item. The activity's filter item list is then cleared and refilled from
 * e.l.a.c.b_2.a(context), and a refresh runnable is posted to the UI thread. If no thumbnail is
 * decoded, the method ends there and neither list is touched.
 */
package app.listeners;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.lanrovia.lyricalstatus.Activity.EditPhoto_Activity;
import com.lanrovia.lyricalstatus.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class EditPhotoFilterLoader implements Runnable {
    /**
     * The activity supplies the context for assets and strings, the filter item list and the UI
     * thread that run() uses.
     */
    public final EditPhoto_Activity activity;

    public EditPhotoFilterLoader(EditPhoto_Activity activity) {
        this.activity = activity;
    }

    /**
     * All asset reads and bitmap decoding happen on whatever thread calls this method; only the
     * final refresh is moved to the UI thread.
     */
    @Override
    public void run() {
        AssetManager assetManager = EditPhoto_Activity.getContext(activity).getAssets();

        Bitmap thumb = null;
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The bounds-only pass reads the image size without allocating pixels, so the sample
            // size is known before the real decode.
            options.inJustDecodeBounds = true;
            InputStream thumbStream = assetManager.open("thumb.png");
            BitmapFactory.decodeStream(thumbStream, null, options);
            thumbStream.close();
            final int imageHeight = options.outHeight;
            final int imageWidth = options.outWidth;
            int inSampleSize = 1; // Default inSampleSize is 1, which means no scaling
            // For a 1000x800 asset the loop goes from 1 to 2 (400 and 500 are both at least 165),
            // then to 4 (200 and 250), then stops because 400/4 is 100; the bitmap decodes at
            // about 250x200. A 300x200 asset stays at 1 because 200/2 is already under 165.
            if (imageHeight > 165 || imageWidth > 165) {
                // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                // height and width larger than the requested height and width.
                while ((imageHeight / 2) / inSampleSize >= 165
                        && (imageWidth / 2) / inSampleSize >= 165) {
                    inSampleSize = inSampleSize * 2;
                }
            }
            options.inSampleSize = inSampleSize;


            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            // The asset is opened again because the bounds pass has already read through the first
            // stream.
            thumbStream = assetManager.open("thumb.png");
            thumb = BitmapFactory.decodeStream(thumbStream, null, options);
            thumbStream.close();
        } catch (IOException e) {
            // A read failure is only logged. Thumb is then null, unless the failure came from the
            // final close after a successful decode.
            Log.e("Lyrical_BitmapUtils", "Exception: " + e.getMessage());
        }

        // A null result from decodeStream also stops here, not only an IOException.
        if (thumb != null) {
            // load thumb
            e.l.a.c.b_2.a();
            // The list is cleared before the rebuild so repeated runs don't stack duplicate
            // entries in the activity's list.
            EditPhoto_Activity.getFilterItems(activity).clear();
            // This first item carries the thumbnail with no filter assigned, and it goes ahead of
            // every filter item.
            e.l.a.c.a_2 thumbItem = new e.l.a.c.a_2();
            thumbItem.a = thumb;
            e.l.a.c.b_2.a.add(thumbItem);

            // create filters
            // curveN is passed as the N-th argument of the tone curve sub filter
            final Context context = EditPhoto_Activity.getContext(activity);
            // Every curve below starts at (0, 0) and ends at (255, 255), with x rising point by
            // point. Null marks a curve position that a filter leaves empty.
            final List<e.l.a.b.a_2> filters = new ArrayList<>();

            // Struck and whisper are the only filters that fill all four curve positions.
            e.l.a.a.a_2[] struckCurve1 = {new e.l.a.a.a_2(0.0F, 0.0F), new e.l.a.a.a_2(80.0F, 43.0F),
                    new e.l.a.a.a_2(149.0F, 102.0F), new e.l.a.a.a_2(201.0F, 173.0F), new e.l.a.a.a_2(255.0F, 255.0F)};
            e.l.a.a.a_2[] struckCurve2 = {new e.l.a.a.a_2(0.0F, 0.0F), new e.l.a.a.a_2(125.0F, 147.0F),
                    new e.l.a.a.a_2(177.0F, 199.0F), new e.l.a.a.a_2(213.0F, 228.0F), new e.l.a.a.a_2(255.0F, 255.0F)};
            e.l.a.a.a_2[] struckCurve3 = {new e.l.a.a.a_2(0.0F, 0.0F), new e.l.a.a.a_2(57.0F, 76.0F),
                    new e.l.a.a.a_2(103.0F, 130.0F), new e.l.a.a.a_2(167.0F, 192.0F), new e.l.a.a.a_2(211.0F, 229.0F),
                    new e.l.a.a.a_2(255.0F, 255.0F)};
            e.l.a.a.a_2[] struckCurve4 = {new e.l.a.a.a_2(0.0F, 0.0F), new e.l.a.a.a_2(38.0F, 62.0F),
                    new e.l.a.a.a_2(75.0F, 112.0F), new e.l.a.a.a_2(116.0F, 158.0F), new e.l.a.a.a_2(171.0F, 204.0F),
                    new e.l.a.a.a_2(212.0F, 233.0F), new e.l.a.a.a_2(255.0F, 255.0F)};
            // Filters are named either through the constructor or by setting field b after the
            // no-argument constructor, and both styles appear below.
            e.l.a.b.a_2 struck = new e.l.a.b.a_2();
            struck.b = context.getString(R.string.struck);
            // Sub-filters sit in each filter's list a in the order they are added. Blue mess, for
            // example, adds its curve before its other two sub-filters, while the rest add curves
            // last.
            struck.a.add(new e.l.a.b.a.e_2(struckCurve1, struckCurve2, struckCurve3, struckCurve4));
            filters.add(struck);

            e.l.a.a.a_2[] clarendonCurve2 = {new e.l.a.a.a_2(0.0F, 0.0F), new e.l.a.a.a_2(56.0F, 68.0F),
                    new e.l.a.a.a_2(196.0F, 206.0F), new e.l.a.a.a_2(255.0F, 255.0F)};
            e.l.a.a.a_2[] clarendonCurve3 = {new e.l.a.a.a_2(0.0F, 0.0F), new e.l.a.a.a_2(46.0F, 77.0F),
                    new e.l.a.a.a_2(160.0F, 200.0F), new e.l.a.a.a_2(255.0F, 255.0F)};
            e.l.a.a.a_2[] clarendonCurve4 = {new e.l.a.a.a_2(0.0F, 0.0F), new e.l.a.a.a_2(33.0F, 86.0F),
                    new e.l.a.a.a_2(126.0F, 220.0F), new e.l.a.a.a_2(255.0F, 255.0F)};
            // Clarendon leaves the first curve position null and fills the other three.
            e.l.a.b.a_2 clarendon = new e.l.a.b.a_2(context.getString(R.string.clarendon));
            clarendon.a.add(new e.l.a.b.a.c_2(1.5F));
            clarendon.a.add(new e.l.a.b.a.a_2(-10));
            clarendon.a.add(new e.l.a.b.a.e_2(null, clarendonCurve2, clarendonCurve3, clarendonCurve4));
            filters.add(clarendon);

            e.l.a.b.a_2 oldMan = new e.l.a.b.a_2(context.getString(R.string.oldman));
            oldMan.a.add(new e.l.a.b.a.a_2(30));
            oldMan.a.add(new e.l.a.b.a.d_2(0.8F));
            oldMan.a.add(new e.l.a.b.a.c_2(1.3F));
            oldMan.a.add(new e.l.a.b.a.f_2(context, 100));
            // Old man is the only filter that adds b_2, built here from one int and three floats.
            oldMan.a.add(new e.l.a.b.a.b_2(100, 0.2F, 0.2F, 0.1F));
            filters.add(oldMan);

            e.l.a.b.a_2 mars = new e.l.a.b.a_2(context.getString(R.string.mars));
            mars.a.add(new e.l.a.b.a.c_2(1.5F));
            mars.a.add(new e.l.a.b.a.a_2(10));
            filters.add(mars);

            e.l.a.a.a_2[] riseCurve4 = {new e.l.a.a.a_2(0.0F, 0.0F), new e.l.a.a.a_2(39.0F, 70.0F),
                    new e.l.a.a.a_2(150.0F, 200.0F), new e.l.a.a.a_2(255.0F, 255.0F)};
            e.l.a.a.a_2[] riseCurve2 = {new e.l.a.a.a_2(0.0F, 0.0F), new e.l.a.a.a_2(45.0F, 64.0F),
                    new e.l.a.a.a_2(170.0F, 190.0F), new e.l.a.a.a_2(255.0F, 255.0F)};
            // Rise and April use identical curve points in the same positions and differ only in
            // their numeric arguments: 1.9, 60 and 200 against 1.5, 5 and 150.
            e.l.a.b.a_2 rise = new e.l.a.b.a_2(context.getString(R.string.rise));
            rise.a.add(new e.l.a.b.a.c_2(1.9F));
            rise.a.add(new e.l.a.b.a.a_2(60));
            rise.a.add(new e.l.a.b.a.f_2(context, 200));
            rise.a.add(new e.l.a.b.a.e_2(null, riseCurve2, null, riseCurve4));
            filters.add(rise);

            e.l.a.a.a_2[] aprilCurve4 = {new e.l.a.a.a_2(0.0F, 0.0F), new e.l.a.a.a_2(39.0F, 70.0F),
                    new e.l.a.a.a_2(150.0F, 200.0F), new e.l.a.a.a_2(255.0F, 255.0F)};
            e.l.a.a.a_2[] aprilCurve2 = {new e.l.a.a.a_2(0.0F, 0.0F), new e.l.a.a.a_2(45.0F, 64.0F),
                    new e.l.a.a.a_2(170.0F, 190.0F), new e.l.a.a.a_2(255.0F, 255.0F)};
            e.l.a.b.a_2 april = new e.l.a.b.a_2(context.getString(R.string.april));
            april.a.add(new e.l.a.b.a.c_2(1.5F));
            april.a.add(new e.l.a.b.a.a_2(5));
            april.a.add(new e.l.a.b.a.f_2(context, 150));
            april.a.add(new e.l.a.b.a.e_2(null, aprilCurve2, null, aprilCurve4));
            filters.add(april);

            e.l.a.a.a_2[] amazonCurve4 = {new e.l.a.a.a_2(0.0F, 0.0F), new e.l.a.a.a_2(11.0F, 40.0F),
                    new e.l.a.a.a_2(36.0F, 99.0F), new e.l.a.a.a_2(86.0F, 151.0F), new e.l.a.a.a_2(167.0F, 209.0F),
                    new e.l.a.a.a_2(255.0F, 255.0F)};
            e.l.a.b.a_2 amazon = new e.l.a.b.a_2(context.getString(R.string.amazon));
            amazon.a.add(new e.l.a.b.a.c_2(1.2F));
            amazon.a.add(new e.l.a.b.a.e_2(null, null, null, amazonCurve4));
            filters.add(amazon);

            e.l.a.a.a_2[] starlitCurve1 = {new e.l.a.a.a_2(0.0F, 0.0F), new e.l.a.a.a_2(34.0F, 6.0F),
                    new e.l.a.a.a_2(69.0F, 23.0F), new e.l.a.a.a_2(100.0F, 58.0F), new e.l.a.a.a_2(150.0F, 154.0F),
                    new e.l.a.a.a_2(176.0F, 196.0F), new e.l.a.a.a_2(207.0F, 233.0F), new e.l.a.a.a_2(255.0F, 255.0F)};
            // Starlit fills only the first curve position, which every other filter leaves null
            // except struck and whisper.
            e.l.a.b.a_2 starlit = new e.l.a.b.a_2();
            starlit.b = context.getString(R.string.starlit);
            starlit.a.add(new e.l.a.b.a.e_2(starlitCurve1, null, null, null));
            filters.add(starlit);

            e.l.a.a.a_2[] whisperCurve1 = {new e.l.a.a.a_2(0.0F, 0.0F), new e.l.a.a.a_2(174.0F, 109.0F),
                    new e.l.a.a.a_2(255.0F, 255.0F)};
            e.l.a.a.a_2[] whisperCurve2 = {new e.l.a.a.a_2(0.0F, 0.0F), new e.l.a.a.a_2(70.0F, 114.0F),
                    new e.l.a.a.a_2(157.0F, 145.0F), new e.l.a.a.a_2(255.0F, 255.0F)};
            e.l.a.a.a_2[] whisperCurve3 = {new e.l.a.a.a_2(0.0F, 0.0F), new e.l.a.a.a_2(109.0F, 138.0F),
                    new e.l.a.a.a_2(255.0F, 255.0F)};
            e.l.a.a.a_2[] whisperCurve4 = {new e.l.a.a.a_2(0.0F, 0.0F), new e.l.a.a.a_2(113.0F, 152.0F),
                    new e.l.a.a.a_2(255.0F, 255.0F)};
            e.l.a.b.a_2 whisper = new e.l.a.b.a_2();
            whisper.b = context.getString(R.string.whisper);
            whisper.a.add(new e.l.a.b.a.c_2(1.5F));
            whisper.a.add(new e.l.a.b.a.e_2(whisperCurve1, whisperCurve2, whisperCurve3, whisperCurve4));
            filters.add(whisper);

            e.l.a.a.a_2[] limeCurve4 = {new e.l.a.a.a_2(0.0F, 0.0F), new e.l.a.a.a_2(165.0F, 114.0F),
                    new e.l.a.a.a_2(255.0F, 255.0F)};
            e.l.a.b.a_2 lime = new e.l.a.b.a_2();
            lime.b = context.getString(R.string.lime);
            lime.a.add(new e.l.a.b.a.e_2(null, null, null, limeCurve4));
            filters.add(lime);

            e.l.a.a.a_2[] haanCurve3 = {new e.l.a.a.a_2(0.0F, 0.0F), new e.l.a.a.a_2(113.0F, 142.0F),
                    new e.l.a.a.a_2(255.0F, 255.0F)};
            e.l.a.b.a_2 haan = new e.l.a.b.a_2(context.getString(R.string.haan));
            haan.a.add(new e.l.a.b.a.c_2(1.3F));
            haan.a.add(new e.l.a.b.a.a_2(60));
            haan.a.add(new e.l.a.b.a.f_2(context, 200));
            haan.a.add(new e.l.a.b.a.e_2(null, null, haanCurve3, null));
            filters.add(haan);

            e.l.a.a.a_2[] blueMessCurve2 = {new e.l.a.a.a_2(0.0F, 0.0F), new e.l.a.a.a_2(86.0F, 34.0F),
                    new e.l.a.a.a_2(117.0F, 41.0F), new e.l.a.a.a_2(146.0F, 80.0F), new e.l.a.a.a_2(170.0F, 151.0F),
                    new e.l.a.a.a_2(200.0F, 214.0F), new e.l.a.a.a_2(225.0F, 242.0F), new e.l.a.a.a_2(255.0F, 255.0F)};
            e.l.a.b.a_2 blueMess = new e.l.a.b.a_2();
            blueMess.b = context.getString(R.string.bluemess);
            blueMess.a.add(new e.l.a.b.a.e_2(null, blueMessCurve2, null, null));
            blueMess.a.add(new e.l.a.b.a.a_2(30));
            blueMess.a.add(new e.l.a.b.a.c_2(1.0F));
            filters.add(blueMess);

            e.l.a.b.a_2 adele = new e.l.a.b.a_2(context.getString(R.string.adele));
            adele.a.add(new e.l.a.b.a.d_2(-100.0F));
            filters.add(adele);

            e.l.a.b.a_2 cruz = new e.l.a.b.a_2(context.getString(R.string.cruz));
            cruz.a.add(new e.l.a.b.a.d_2(-100.0F));
            cruz.a.add(new e.l.a.b.a.c_2(1.3F));
            cruz.a.add(new e.l.a.b.a.a_2(20));
            filters.add(cruz);

            // Metropolis passes -1.0F to d_2, where adele, cruz and audrey each pass -100.0F.
            e.l.a.b.a_2 metropolis = new e.l.a.b.a_2(context.getString(R.string.metropolis));
            metropolis.a.add(new e.l.a.b.a.d_2(-1.0F));
            metropolis.a.add(new e.l.a.b.a.c_2(1.7F));
            metropolis.a.add(new e.l.a.b.a.a_2(70));
            filters.add(metropolis);

            e.l.a.b.a_2 audrey = new e.l.a.b.a_2(context.getString(R.string.audrey));
            e.l.a.a.a_2[] audreyCurve2 = {new e.l.a.a.a_2(0.0F, 0.0F), new e.l.a.a.a_2(124.0F, 138.0F),
                    new e.l.a.a.a_2(255.0F, 255.0F)};
            audrey.a.add(new e.l.a.b.a.d_2(-100.0F));
            audrey.a.add(new e.l.a.b.a.c_2(1.3F));
            audrey.a.add(new e.l.a.b.a.a_2(20));
            audrey.a.add(new e.l.a.b.a.e_2(null, audreyCurve2, null, null));
            filters.add(audrey);

            // assign filters to thumbs

            for (e.l.a.b.a_2 filter : filters) {
                // Every item holds a reference to the same thumbnail bitmap, not a copy, so all
                // previews come from one decoded image.
                e.l.a.c.a_2 filterItem = new e.l.a.c.a_2();
                filterItem.a = thumb;
                filterItem.b = filter;
                e.l.a.c.b_2.a.add(filterItem);

            }

            try {
                // If this throws, the exception is dropped and the activity's list stays empty
                // from the earlier clear, yet the refresh below still runs.
                EditPhoto_Activity.getFilterItems(activity).addAll(e.l.a.c.b_2.a(EditPhoto_Activity.getContext(activity)));
            } catch (Exception e) {
            }

            // View changes must happen on the UI thread, so the refresh is posted there with this
            // loader passed in.
            activity.runOnUiThread(new EditPhotoFiltersRefreshRunnable(this));
        }
    }
}
