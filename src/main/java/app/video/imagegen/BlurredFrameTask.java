/*
 * Runs as an AsyncTask that turns every path in EditorState.imagePaths into a backdrop picture and
 * saves each one as image<i>.jpg in the temp directory for EditorState.videoId. Each backdrop
 * shows the photo inside a colored band, centered over a blurred copy that covers the whole area
 * and is tinted with EditorState.frameColor. The constructor clears EditorState.backgroundPaths,
 * and doInBackground appends the path of each saved file. onPreExecute shows a progress dialog
 * that can't be cancelled. onPostExecute deletes three image directories, dismisses the dialog and
 * asks the activity to refresh its previews.
 */
package app.video.imagegen;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;

import com.lanrovia.lyricalstatus.Activity.VideoFectoryActivity;
import com.lanrovia.lyricalstatus.R;

import app.editor.support.AppStorage;
import app.editor.support.EditorState;

import e.e.b.b.f.a.WQ;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class BlurredFrameTask extends AsyncTask {

    public Context context;
    public ProgressDialog progressDialog;

    /**
     * Clearing backgroundPaths here, not in doInBackground, means the list is reset as soon as the
     * task is built, even if it is never executed.
     */
    public BlurredFrameTask(Context context) {
        this.context = context;
        progressDialog = new ProgressDialog(context, R.style.MyAlertDialogStyle);
        EditorState.backgroundPaths.clear();
    }

    // Draws the framed image centered over a blurred, color-tinted copy of itself.
    public Bitmap composeFrame(Bitmap bitmap, int targetHeight, int targetWidth, int color) {
        // CENTER fits the whole source inside the target without cropping. For example, a
        // 1000x1000 source with width 1080 and height 1920 gets scale min(1.08, 1.92) = 1.08, so
        // it becomes 1080x1080.
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight()), new RectF(0.0f, 0.0f, (float) targetWidth, (float) targetHeight), Matrix.ScaleToFit.CENTER);
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The 20 extra rows hold the band. A 10-pixel stroke centered on y=5 covers rows 0 to 10,
        // and the one on height-5 covers the last 10 rows. The photo is drawn at y=10, between
        // them.
        Bitmap framed = Bitmap.createBitmap(scaled.getWidth(), scaled.getHeight() + 20, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(framed);
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        paint.setAntiAlias(true);
        canvas.drawRect(new Rect(0, 5, canvas.getWidth(), canvas.getHeight() - 5), paint);
        canvas.drawBitmap(scaled, 0.0f, 10.0f, (Paint) null);
        // Scale so the source covers the whole target area
        float scale = Math.max(((float) targetWidth) / ((float) bitmap.getWidth()), ((float) targetHeight) / ((float) bitmap.getHeight()));
        float scaledWidth = ((float) bitmap.getWidth()) * scale;
        float scaledHeight = ((float) bitmap.getHeight()) * scale;
        // Cover scaling crops the overflow evenly. The 1000x1000 example gets scale 1.92, becoming
        // 1920x1920 with left = (1080-1920)/2 = -420 and top = 0, so 420 pixels are lost on each
        // side.
        float left = (((float) targetWidth) - scaledWidth) / 2.0f;
        float top = (((float) targetHeight) - scaledHeight) / 2.0f;
        RectF rectF = new RectF(left, top, scaledWidth + left, scaledHeight + top);
        Bitmap background = Bitmap.createBitmap(targetWidth, targetHeight, bitmap.getConfig());
        new Canvas(background).drawBitmap(bitmap, (Rect) null, rectF, (Paint) null);
        Bitmap blurred = null;
        // Below API 17 the pixels are blurred in Java with a two-pass stack blur of radius 15.
        // Newer devices use the RenderScript intrinsic with the same radius.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Stack blur with a radius of 15 where RenderScript blur is unavailable
            Bitmap copy = background.copy(background.getConfig(), true);
            blurred = copy;
            int width = blurred.getWidth();
            int height = blurred.getHeight();
            int[] pixels = new int[(width * height)];
            blurred.getPixels(pixels, 0, width, 0, 0, width, height);
            int widthMax = width - 1;
            int heightMax = height - 1;
            int pixelCount = width * height;
            int[] reds = new int[pixelCount];
            int[] greens = new int[pixelCount];
            int[] blues = new int[pixelCount];
            int[] edgeIndex = new int[Math.max(width, height)];
            // Weights run from 1 at the window ends to 16 at the center and sum to 16 +
            // 2*(1+...+15) = 256. Dividing by 256 therefore averages the window, and the largest
            // sum, 255*256 = 65280, stays inside this 65536-entry table.
            int[] divide = new int[65536];
            for (int value = 0; value < 65536; value++) {
                divide[value] = value / 256;
            }
            // The ring buffer holds the 31 window entries (2*15+1), each with red, green and blue.
            int[][] stack = new int[31][3];
            int y = 0;
            int index = 0;
            int rowStart = 0;
            while (y < height) {
                int redSum = 0;
                int greenSum = 0;
                int blueSum = 0;
                int redOutSum = 0;
                int greenOutSum = 0;
                int blueOutSum = 0;
                int redInSum = 0;
                int greenInSum = 0;
                int blueInSum = 0;
                int offset = -15;
                // Fills the window for the row's first pixel. Offsets left of column 0 repeat the
                // edge pixel, so each edge is weighted more.
                while (offset <= 15) {
                    int pixel = pixels[Math.min(widthMax, Math.max(offset, 0)) + index];
                    int[] entry = stack[offset + 15];
                    entry[0] = (16711680 & pixel) >> 16;
                    entry[1] = (65280 & pixel) >> 8;
                    entry[2] = pixel & 255;
                    int weight = 16 - Math.abs(offset);
                    redSum += entry[0] * weight;
                    greenSum += entry[1] * weight;
                    blueSum += entry[2] * weight;
                    // The out sums hold the center and left half, whose weights fall as the window
                    // slides right. The in sums hold the right half, whose weights rise.
                    if (offset > 0) {
                        redInSum += entry[0];
                        greenInSum += entry[1];
                        blueInSum += entry[2];
                    } else {
                        redOutSum += entry[0];
                        greenOutSum += entry[1];
                        blueOutSum += entry[2];
                    }
                    offset++;
                }
                int stackPointer = 15;
                // Each step subtracts the out sum, replaces the oldest entry with the pixel
                // entering on the right, adds the in sum, then moves the new center entry from the
                // in sums to the out sums. This keeps every weighted sum exact in constant time
                // per pixel.
                for (int x = 0; x < width; x++) {
                    reds[index] = divide[redSum];
                    greens[index] = divide[greenSum];
                    blues[index] = divide[blueSum];
                    redSum -= redOutSum;
                    greenSum -= greenOutSum;
                    blueSum -= blueOutSum;
                    int[] entry = stack[((stackPointer - 15) + 31) % 31];
                    redOutSum -= entry[0];
                    greenOutSum -= entry[1];
                    blueOutSum -= entry[2];
                    // The entering column depends only on x, so it is computed on the first row
                    // and reused. x+16 is clamped to the last column.
                    if (y == 0) {
                        edgeIndex[x] = Math.min(x + 15 + 1, widthMax);
                    }
                    int pixel = pixels[rowStart + edgeIndex[x]];
                    entry[0] = (16711680 & pixel) >> 16;
                    entry[1] = (65280 & pixel) >> 8;
                    entry[2] = pixel & 255;
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                    redSum += redInSum;
                    greenSum += greenInSum;
                    blueSum += blueInSum;
                    stackPointer = (stackPointer + 1) % 31;
                    int[] next = stack[stackPointer % 31];
                    redOutSum += next[0];
                    greenOutSum += next[1];
                    blueOutSum += next[2];
                    redInSum -= next[0];
                    greenInSum -= next[1];
                    blueInSum -= next[2];
                    index++;
                }
                y++;
                rowStart += width;
            }
            // The vertical pass reads the horizontal results from reds, greens and blues and
            // writes the final colors back into pixels, one column at a time.
            for (int x = 0; x < width; x++) {
                int offsetRow = -15 * width;
                int redSum = 0;
                int greenSum = 0;
                int blueSum = 0;
                int redOutSum = 0;
                int greenOutSum = 0;
                int blueOutSum = 0;
                int redInSum = 0;
                int greenInSum = 0;
                int blueInSum = 0;
                int offset = -15;
                while (offset <= 15) {
                    // A negative offsetRow is clamped to 0, so the rows above the top repeat row
                    // 0.
                    int source = Math.max(0, offsetRow) + x;
                    int[] entry = stack[offset + 15];
                    entry[0] = reds[source];
                    entry[1] = greens[source];
                    entry[2] = blues[source];
                    int weight = 16 - Math.abs(offset);
                    redSum += reds[source] * weight;
                    greenSum += greens[source] * weight;
                    blueSum += blues[source] * weight;
                    if (offset > 0) {
                        redInSum += entry[0];
                        greenInSum += entry[1];
                        blueInSum += entry[2];
                    } else {
                        redOutSum += entry[0];
                        greenOutSum += entry[1];
                        blueOutSum += entry[2];
                    }
                    if (offset < heightMax) {
                        offsetRow += width;
                    }
                    offset++;
                }
                int stackPointer = 15;
                int target = x;
                for (int row = 0; row < height; row++) {
                    // Only the RGB bits are replaced, so each pixel keeps its original alpha.
                    pixels[target] = (pixels[target] & 0xff000000) | (divide[redSum] << 16) | (divide[greenSum] << 8) | divide[blueSum];
                    redSum -= redOutSum;
                    greenSum -= greenOutSum;
                    blueSum -= blueOutSum;
                    int[] entry = stack[((stackPointer - 15) + 31) % 31];
                    redOutSum -= entry[0];
                    greenOutSum -= entry[1];
                    blueOutSum -= entry[2];
                    // edgeIndex is reused here for rows: it holds the start offset of the row
                    // entering the window, clamped to the last row.
                    if (x == 0) {
                        edgeIndex[row] = Math.min(row + 16, heightMax) * width;
                    }
                    int source = edgeIndex[row] + x;
                    entry[0] = reds[source];
                    entry[1] = greens[source];
                    entry[2] = blues[source];
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                    redSum += redInSum;
                    greenSum += greenInSum;
                    blueSum += blueInSum;
                    stackPointer = (stackPointer + 1) % 31;
                    int[] next = stack[stackPointer];
                    redOutSum += next[0];
                    greenOutSum += next[1];
                    blueOutSum += next[2];
                    redInSum -= next[0];
                    greenInSum -= next[1];
                    blueInSum -= next[2];
                    target += width;
                }
            }
            blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        } else {
            Context blurContext = this.context;
            if (background != null) {
                // The output allocation is backed by a copy of background, and the blurred result
                // is copied into that copy. Destroying the script, both allocations and the
                // context afterwards frees their native resources.
                blurred = Bitmap.createBitmap(background);
                RenderScript renderScript = RenderScript.create(blurContext);
                Allocation input = Allocation.createFromBitmap(renderScript, background);
                Allocation output = Allocation.createFromBitmap(renderScript, blurred);
                ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                blur.setRadius(15);
                blur.setInput(input);
                blur.forEach(output);
                output.copyTo(blurred);
                blur.destroy();
                input.destroy();
                output.destroy();
                renderScript.destroy();
            }
        }
        Bitmap result = Bitmap.createBitmap(blurred.getWidth(), blurred.getHeight(), blurred.getConfig());
        Canvas resultCanvas = new Canvas(result);
        resultCanvas.drawBitmap(blurred, 0.0f, 0.0f, new Paint());
        Paint tintPaint = new Paint();
        tintPaint.setColor(color);
        tintPaint.setStyle(Paint.Style.FILL);
        // setAlpha after setColor replaces the color's alpha with 120 of 255, so the blur still
        // shows through the tint.
        tintPaint.setAlpha(120);
        resultCanvas.drawRect(new Rect(0, 0, resultCanvas.getWidth(), resultCanvas.getHeight()), tintPaint);
        // Integer halves center the framed image. A 1080x1100 framed image on a 1080x1920 target
        // lands at (0, 410).
        resultCanvas.drawBitmap(framed, (float) ((targetWidth / 2) - (framed.getWidth() / 2)), (float) ((targetHeight / 2) - (framed.getHeight() / 2)), new Paint());
        return result;
    }

    @Override
    public Object doInBackground(Object[] params) {
        Log.i("generate_image_size", EditorState.imagePaths.size() + "");
        for (int i = 0; i < EditorState.imagePaths.size(); i++) {
            // Any failure skips only this index, and the loop goes on with the next image.
            try {
                String imagePath = EditorState.imagePaths.get(i);
                if (EditorState.imagePaths.size() < 4 && i == 3) {
                    imagePath = EditorState.imagePaths.get(0);
                } else if (EditorState.imagePaths.size() < 5 && i == 4) {
                    imagePath = EditorState.imagePaths.get(1);
                } else if (EditorState.imagePaths.size() < 6 && i == 5) {
                    imagePath = EditorState.imagePaths.get(2);
                }
                try {
                    Context appContext = this.context;
                    String cachePath = appContext.getCacheDir().getPath();
                    String imagesDir = cachePath + File.separator + "images";
                    // Called with 1920 as targetHeight and 1080 as targetWidth, so each backdrop
                    // is 1080 wide and 1920 high.
                    Bitmap bitmap = composeFrame(e.l.a.a_2.a(new File(imagePath), 720, 1280), 1920, 1080, EditorState.frameColor);
                    String tempDir = AppStorage.getTempDir(EditorState.videoId);
                    WQ.a(this.context, bitmap, tempDir, "image" + i + ".jpg");
                    // A path is added only after its image was written. If an earlier image fails,
                    // the entries stop lining up with the indexes of imagePaths.
                    EditorState.backgroundPaths.add(tempDir + File.separator + "image" + i + ".jpg");
                    Log.i("generate_image", tempDir + File.separator + "image" + i + ".jpg");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        try {
            // A failure here is ignored silently, while the next two deletes print their stack
            // traces. All three run whatever happens.
            FileUtils.deleteDirectory(new File(AppStorage.getImageDir(EditorState.videoId)));
        } catch (IOException e) {
        }

        try {
            FileUtils.deleteDirectory(new File(AppStorage.getImageDirNoParents(EditorState.videoId)));
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            FileUtils.deleteDirectory(new File(AppStorage.getImageDirSingle(EditorState.videoId)));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // context must be a VideoFectoryActivity; any other context fails this cast after the
        // dialog has already been dismissed.
        this.progressDialog.dismiss();
        ((VideoFectoryActivity) this.context).refreshPreviewImages();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Not cancelable, so the user can't dismiss the dialog while images are generated.
        this.progressDialog.setMessage("Please wait...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }
}
