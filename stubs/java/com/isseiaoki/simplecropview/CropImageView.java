// Stand-in for the SimpleCropView library's CropImageView, under the names the app calls: shows the
// image under a movable frame (free or 9:16), crops the framed part and saves it.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import e.f.a.b.b_2;
import e.f.a.b.c_2;
import e.f.a.b.d_2;
import e.f.a.k;
import e.f.a.l;
import e.f.a.n;

public class CropImageView extends View {
    /**
     * Only free and 9:16 frames exist here, whereas SimpleCropView's crop mode also offers fixed
     * ratios such as square and 4:3, circles and a custom ratio.
     */
    public enum a_2 {
        FREE,
        RATIO_9_16
    }

    public static final int NONE = 0, LEFT_TOP = 1, RIGHT_TOP = 2, LEFT_BOTTOM = 3, RIGHT_BOTTOM = 4, MOVE = 5;

    public a_2 mode = a_2.FREE;
    public int handleSizeDp = 14;
    public float initialFrameScale = 1.0f;
    public int outputWidth, outputHeight, outputMaxWidth, outputMaxHeight;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    public int compressQuality = 100;

    /** The shown image and the frame over it, in the shown image's pixels. */
    public Bitmap bitmap;
    public final RectF frame = new RectF();
    public final RectF imageRect = new RectF();
    public int touched = NONE;
    public float lastX, lastY;

    public final Handler main = new Handler(Looper.getMainLooper());
    public final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Paint dimPaint = new Paint();
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0xAA000000);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        handlePaint.setColor(0xFFFFFFFF);
    }

    /**
     * Switching to FREE keeps the current frame and only 9:16 rebuilds it centred, whereas
     * SimpleCropView recalculates the frame on every mode change.
     */
    public void a(a_2 mode) {
        this.mode = mode;
        if (bitmap != null && mode == a_2.RATIO_9_16) {
            initFrame();
        }
        invalidate();
    }

    /** Size of the frame's corner handles in dp. */
    public void c(int handleSizeDp) {
        this.handleSizeDp = handleSizeDp;
        invalidate();
    }

    public void g(float initialFrameScale) {
        this.initialFrameScale = initialFrameScale;
    }

    public void e(int outputWidth) {
        this.outputWidth = outputWidth;
    }

    public void d(int outputHeight) {
        this.outputHeight = outputHeight;
    }

    public void c(int maxWidth, int maxHeight) {
        this.outputMaxWidth = maxWidth;
        this.outputMaxHeight = maxHeight;
    }

    public void a(Bitmap.CompressFormat format) {
        this.compressFormat = format;
    }

    public void b(int quality) {
        this.compressQuality = quality;
    }

    public l d(Uri uri) {
        return new l(this, uri);
    }

    public k b(Uri uri) {
        return new k(this, uri);
    }

    public n c(Bitmap bitmap) {
        return new n(this, bitmap);
    }

    /**
     * Loads the image in the background and shows it with a frame (initialFrame in image pixels,
     * or centred); the callback hears on the main looper.
     */
    public void a(final Uri uri, final boolean fullSize, final RectF initialFrame, final c_2 callback) {
        final int maxSide = Math.max(getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap loaded = decode(uri, fullSize ? 0 : maxSide);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            bitmap = loaded;
                            if (initialFrame != null) {
                                frame.set(initialFrame);
                                frame.intersect(0, 0, loaded.getWidth(), loaded.getHeight());
                            } else {
                                initFrame();
                            }
                            invalidate();
                            callback.a();
                        }
                    });
                } catch (final Exception e) {
                    fail(callback, e);
                }
            }
        }, "crop-load").start();
    }

    /**
     * Crops the framed part out of the full-size source image in the background, sized by the
     * output settings, and hands it to the callback on the main looper.
     */
    public void a(final Uri source, final b_2 callback) {
        if (bitmap == null) {
            callback.a(new IllegalStateException("No image loaded"));
            return;
        }
        final RectF part = new RectF(frame.left / bitmap.getWidth(), frame.top / bitmap.getHeight(),
                frame.right / bitmap.getWidth(), frame.bottom / bitmap.getHeight());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap full = decode(source, 0);
                    int w = full.getWidth(), h = full.getHeight();
                    Rect r = new Rect(Math.round(part.left * w), Math.round(part.top * h),
                            Math.round(part.right * w), Math.round(part.bottom * h));
                    r.intersect(0, 0, w, h);
                    Bitmap cropped = Bitmap.createBitmap(full, r.left, r.top, Math.max(1, r.width()), Math.max(1, r.height()));
                    final Bitmap result = scale(cropped);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.a(result);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.a(e);
                        }
                    });
                }
            }
        }, "crop").start();
    }

    /**
     * Writes the bitmap to the Uri in the set format and quality in the background (the folder is
     * made for a file Uri) and hands the Uri to the callback on the main looper.
     */
    public void a(final Uri target, final Bitmap image, final d_2 callback) {
        final Bitmap.CompressFormat format = compressFormat;
        final int quality = compressQuality;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OutputStream out;
                    if ("file".equals(target.getScheme())) {
                        File file = new File(target.getPath());
                        if (file.getParentFile() != null) {
                            file.getParentFile().mkdirs();
                        }
                        out = new FileOutputStream(file);
                    } else {
                        out = getContext().getContentResolver().openOutputStream(target);
                    }
                    try {
                        image.compress(format, quality, out);
                    } finally {
                        out.close();
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.a(target);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.a(e);
                        }
                    });
                }
            }
        }, "crop-save").start();
    }

    public void fail(final c_2 callback, final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.a(e);
            }
        });
    }

    /**
     * Decodes the image, sampled down by powers of two while its longer side stays at least
     * maxSide (0 for full size).
     */
    public Bitmap decode(Uri uri, int maxSide) throws IOException {
        // The EXIF orientation tag is not applied here, so a rotated photo shows and crops as
        // stored, whereas SimpleCropView turns images by that tag.
        byte[] data;
        InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                : getContext().getContentResolver().openInputStream(uri);
        try {
            data = in.readAllBytes();
        } finally {
            in.close();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (maxSide > 0 && longer / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (decoded == null) {
            throw new IOException("Not an image: " + uri);
        }
        return decoded;
    }

    /**
     * Applies the output width/height, then shrinks to fit the largest output size.
     */
    public Bitmap scale(Bitmap cropped) {
        float w = cropped.getWidth(), h = cropped.getHeight();
        if (outputWidth > 0 && outputHeight > 0) {
            w = outputWidth;
            h = outputHeight;
        } else if (outputWidth > 0) {
            h = h * outputWidth / w;
            w = outputWidth;
        } else if (outputHeight > 0) {
            w = w * outputHeight / h;
            h = outputHeight;
        }
        float shrink = 1f;
        if (outputMaxWidth > 0 && w > outputMaxWidth) {
            shrink = outputMaxWidth / w;
        }
        if (outputMaxHeight > 0 && h * shrink > outputMaxHeight) {
            shrink = outputMaxHeight / h;
        }
        int width = Math.max(1, Math.round(w * shrink)), height = Math.max(1, Math.round(h * shrink));
        if (width == cropped.getWidth() && height == cropped.getHeight()) {
            return cropped;
        }
        return Bitmap.createScaledBitmap(cropped, width, height, true);
    }

    /** Height over width of the frame, or 0 when free. */
    public float ratio() {
        return mode == a_2.RATIO_9_16 ? 16f / 9f : 0f;
    }

    /** The largest frame of the mode's shape, scaled by the initial frame scale, centred. */
    public void initFrame() {
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        float w = bw, h = bh;
        float r = ratio();
        if (r > 0) {
            if (bh / bw >= r) {
                h = bw * r;
            } else {
                w = bh / r;
            }
        }
        w *= initialFrameScale;
        h *= initialFrameScale;
        frame.set((bw - w) / 2, (bh - h) / 2, (bw + w) / 2, (bh + h) / 2);
    }

    public float handlePx() {
        return handleSizeDp * getResources().getDisplayMetrics().density;
    }

    /** Fits the image inside the padding, leaving room for the handles; returns its display scale. */
    public float layoutImage() {
        float margin = handlePx();
        float left = getPaddingLeft() + margin, top = getPaddingTop() + margin;
        float right = getWidth() - getPaddingRight() - margin, bottom = getHeight() - getPaddingBottom() - margin;
        float scale = Math.max(0.01f, Math.min((right - left) / bitmap.getWidth(), (bottom - top) / bitmap.getHeight()));
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        float cx = (left + right) / 2, cy = (top + bottom) / 2;
        imageRect.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        return scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float scale = layoutImage();
        canvas.drawBitmap(bitmap, null, imageRect, imagePaint);
        RectF f = new RectF(imageRect.left + frame.left * scale, imageRect.top + frame.top * scale,
                imageRect.left + frame.right * scale, imageRect.top + frame.bottom * scale);
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, f.top, dimPaint);
        canvas.drawRect(imageRect.left, f.bottom, imageRect.right, imageRect.bottom, dimPaint);
        canvas.drawRect(imageRect.left, f.top, f.left, f.bottom, dimPaint);
        canvas.drawRect(f.right, f.top, imageRect.right, f.bottom, dimPaint);
        canvas.drawRect(f, framePaint);
        float radius = handlePx() / 2;
        canvas.drawCircle(f.left, f.top, radius, handlePaint);
        canvas.drawCircle(f.right, f.top, radius, handlePaint);
        canvas.drawCircle(f.left, f.bottom, radius, handlePaint);
        canvas.drawCircle(f.right, f.bottom, radius, handlePaint);
    }

    /** A corner drag resizes the frame (keeping 9:16 when set), a drag inside moves it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || getWidth() == 0) {
            return false;
        }
        float scale = layoutImage();
        float x = (event.getX() - imageRect.left) / scale;
        float y = (event.getY() - imageRect.top) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = hit(x, y, handlePx() * 1.5f / scale);
                lastX = x;
                lastY = y;
                if (touched != NONE && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return touched != NONE;
            case MotionEvent.ACTION_MOVE:
                if (touched == MOVE) {
                    float dx = Math.max(-frame.left, Math.min(x - lastX, bitmap.getWidth() - frame.right));
                    float dy = Math.max(-frame.top, Math.min(y - lastY, bitmap.getHeight() - frame.bottom));
                    frame.offset(dx, dy);
                } else if (touched != NONE) {
                    resize(x, y, handlePx() * 3 / scale);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = NONE;
                invalidate();
                return true;
            default:
                return touched != NONE;
        }
    }

    public int hit(float x, float y, float reach) {
        if (near(x, y, frame.left, frame.top, reach)) return LEFT_TOP;
        if (near(x, y, frame.right, frame.top, reach)) return RIGHT_TOP;
        if (near(x, y, frame.left, frame.bottom, reach)) return LEFT_BOTTOM;
        if (near(x, y, frame.right, frame.bottom, reach)) return RIGHT_BOTTOM;
        return frame.contains(x, y) ? MOVE : NONE;
    }

    public static boolean near(float x, float y, float cx, float cy, float reach) {
        return Math.abs(x - cx) <= reach && Math.abs(y - cy) <= reach;
    }

    /** Moves the touched corner to (x, y), keeping the opposite corner and the image bounds. */
    public void resize(float x, float y, float minSize) {
        boolean left = touched == LEFT_TOP || touched == LEFT_BOTTOM;
        boolean top = touched == LEFT_TOP || touched == RIGHT_TOP;
        float ox = left ? frame.right : frame.left;
        float oy = top ? frame.bottom : frame.top;
        float maxW = left ? ox : bitmap.getWidth() - ox;
        float maxH = top ? oy : bitmap.getHeight() - oy;
        float w = Math.min(Math.max(left ? ox - x : x - ox, minSize), maxW);
        float h = Math.min(Math.max(top ? oy - y : y - oy, minSize), maxH);
        float r = ratio();
        if (r > 0) {
            w = Math.min(Math.max(w, h / r), Math.min(maxW, maxH / r));
            h = w * r;
        }
        frame.set(left ? ox - w : ox, top ? oy - h : oy, left ? ox : ox + w, top ? oy : oy + h);
    }
}
