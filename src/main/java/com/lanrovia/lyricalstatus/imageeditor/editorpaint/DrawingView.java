/*
 * Records finger gestures as either freehand strokes or stamped spray bitmaps, and renders both in
 * a custom view. Strokes are replayed each frame onto an offscreen bitmap sized in onSizeChanged,
 * which onDraw then copies to the screen, with stamps drawn directly on top. pathMode and
 * stampMode decide what a touch does, and pathMode wins when both are set. Strokes and stamps each
 * keep their own undo and redo lists, and starting a new gesture of one kind clears that kind's
 * redo list.
 */
package com.lanrovia.lyricalstatus.imageeditor.editorpaint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.editor.paint.tasks.DownStampModeEnabler;
import app.editor.paint.tasks.MoveStampModeEnabler;
import app.editor.support.AssetLoader;

import java.util.ArrayList;
import java.util.Iterator;

public class DrawingView extends View {
    /**
     * Together with maskPaint, this is configured in the constructor; no drawing code below reads
     * either paint.
     */
    public final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Canvas canvas = new Canvas();
    public boolean pathMode = false;
    public ArrayList<StampItem> stamps;
    public ArrayList<StampItem> undoneStamps;
    public boolean stampMode = false;
    public Bitmap drawingBitmap;
    public ArrayList<Stroke> strokes = new ArrayList<>();
    public ArrayList<Stroke> undoneStrokes = new ArrayList<>();
    /**
     * Stroke currently being drawn; its Path is reused for every gesture and reset after each one
     * is committed.
     */
    public Stroke currentStroke = new Stroke();
    public Bitmap sprayBitmap;
    public StampItem stampTemplate;

    public DrawingView(Context context) {
        this(context, null);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        clearPaint.setXfermode(
                new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskPaint.setXfermode(
                new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        // Copies the STROKE style, round join and round cap, so erased lines have the same shape
        // as painted ones.
        erasePaint.set(strokePaint);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The CLEAR mode makes pixels transparent instead of drawing colour, and the blur radius
        // scales with screen density. For example, at density 2 the edge is softened over 8 px.
        erasePaint.setMaskFilter(new BlurMaskFilter(4f * getResources().getDisplayMetrics().density, BlurMaskFilter.Blur.NORMAL));

        stamps = new ArrayList<>();
        undoneStamps = new ArrayList<>();

        sprayBitmap = AssetLoader.loadBitmap(context, "spray/1.png");

        Point stampPosition = new Point();
        stampPosition.x = 0;
        stampPosition.y = 0;
        stampTemplate = new StampItem(stampPosition, sprayBitmap);
    }

    // Sets the stamp mode flag and returns the new value.
    public static boolean updateStampMode(DrawingView view, boolean isEnabled) {
        view.stampMode = isEnabled;
        return isEnabled;
    }

    public void setStrokeWidth(int width) {
        // Resetting the path drops any stroke in progress, so the new width applies from the next
        // stroke onward. Mode is forced back to PAINT.
        currentStroke.path.reset();
        currentStroke.mode = Stroke.StrokeMode.PAINT;
        currentStroke.width = width;
    }

    public void setStampMode(Boolean isEnabled) {
        stampMode = isEnabled;
    }

    public void setStrokeColor(int color) {
        currentStroke.path.reset();
        currentStroke.mode = Stroke.StrokeMode.PAINT;
        currentStroke.color = color;
    }

    public int getStrokeColor() {
        return currentStroke.color;
    }

    public void undoStroke() {
        if (strokes.size() > 0) {
            // Moves the newest stroke onto the redo list. Nothing is erased directly, because
            // onDraw rebuilds the bitmap from the strokes list.
            undoneStrokes.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    public void redoStroke() {
        if (undoneStrokes.size() > 0) {
            strokes.add(undoneStrokes.remove(undoneStrokes.size() - 1));
            invalidate();
        }
    }

    public void undoStamp() {
        if (stamps.size() > 0) {
            undoneStamps.add(stamps.remove(stamps.size() - 1));
            invalidate();
        }
    }

    public void redoStamp() {
        if (undoneStamps.size() > 0) {
            stamps.add(undoneStamps.remove(undoneStamps.size() - 1));
            invalidate();
        }
    }

    public void setSprayBitmap(Bitmap bitmap) {
        sprayBitmap = bitmap;
    }

    public void setPathMode(Boolean isEnabled) {
        pathMode = isEnabled;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Skips drawing in the layout editor preview, where drawingBitmap and the asset-loaded
        // bitmap may not exist.
        if (isInEditMode())
            return;

        // Clears the offscreen bitmap so each frame is rebuilt only from the stroke history and
        // the current stroke. Without this, undone strokes would stay visible.
        this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Iterator<Stroke> strokeIterator = strokes.iterator();

        while (strokeIterator.hasNext())
            drawStroke(this.canvas, strokeIterator.next());

        drawStroke(this.canvas, currentStroke);

        // Draw the image itself
        canvas.drawBitmap(drawingBitmap, 0, 0, null);

        for (StampItem st : stamps) {
            // Stamps go onto the screen canvas after the bitmap, so they are never erased by ERASE
            // strokes and always appear above them.
            canvas.drawBitmap(st.bitmap, st.position.x, st.position.y, null);
            invalidate();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A fresh bitmap is made on every resize. No strokes are lost, because they are replayed
        // from the strokes list on the next draw.
        drawingBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        this.canvas.setBitmap(drawingBitmap);
    }

    // Always draws onto the view's own offscreen canvas.
    public final void drawStroke(Canvas canvas, Stroke stroke) {
        if (!stroke.path.isEmpty()) {
            Paint paint;

            if (stroke.mode == Stroke.StrokeMode.PAINT) {
                paint = strokePaint;
                paint.setColor(stroke.color);
                paint.setStrokeWidth(stroke.width);
            } else {
                paint = erasePaint;
                paint.setStrokeWidth(stroke.width);
            }

            // Uses the field canvas rather than the parameter, so output always lands in
            // drawingBitmap.
            this.canvas.drawPath(stroke.path, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float eventX = event.getX();
        float eventY = event.getY();

        // Touches are still consumed (true is returned) when neither mode is on, so the view
        // swallows them without drawing.
        if (!pathMode && !stampMode) {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!pathMode) {
                    undoneStamps.clear();
                    // Places the stamp's top-left corner 100 px up and left of the finger. For
                    // example, a touch at (300, 250) gives (200, 150).
                    stampTemplate.position.x = (int) eventX - 100;
                    stampTemplate.position.y = (int) eventY - 100;

                    stampMode = false;
                    // stampMode is cleared here and an object given this view is posted to run 50
                    // ms later. Until stampMode is set again, later events in the gesture hit the
                    // early return above and are ignored.
                    new Handler().postDelayed(new DownStampModeEnabler(this), 50);
                } else {
                    undoneStrokes.clear();
                    currentStroke.path.moveTo(eventX, eventY);
                }

                break;

            case MotionEvent.ACTION_MOVE:
                if (!pathMode) {

                    Point position = new Point();
                    position.x = (int) eventX - 100;
                    position.y = (int) eventY - 100;

                    // Each accepted move adds one stamp using the current spray bitmap. Because of
                    // the 50 ms posting, stamps are spaced by time rather than by distance.
                    stamps.add(new StampItem(position, sprayBitmap));
                    stampMode = false;
                    new Handler().postDelayed(new MoveStampModeEnabler(this), 50);
                    break;
                }

                // Appends the batched intermediate points first, so a fast swipe follows the
                // finger instead of cutting a straight chord between events.
                for (int i = 0; i < event.getHistorySize(); i++) {

                    currentStroke.path.lineTo(
                            event.getHistoricalX(i),
                            event.getHistoricalY(i)
                    );
                }

                currentStroke.path.lineTo(eventX, eventY);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!pathMode) {

                    Point position = new Point();
                    position.x = (int) eventX - 100;
                    position.y = (int) eventY - 100;

                    // Lifting or cancelling in stamp mode always leaves one final stamp at the
                    // release point.
                    stamps.add(new StampItem(position, sprayBitmap));
                    break;
                }

                currentStroke.path.lineTo(eventX, eventY);
                // Stores a deep copy, because the next line resets currentStroke's shared Path.
                strokes.add(new Stroke(currentStroke));
                currentStroke.path.reset();
            }
            break;
        }

        invalidate();
        return true;
    }

    private static class Stroke {
        public final Path path;
        public StrokeMode mode;
        public int color;
        public int width;

        public Stroke() {
            this.path = new Path();
        }

        /**
         * Copies the path geometry into a new Path with set(), so the stored stroke is independent
         * of the source stroke being reset or reused.
         */
        public Stroke(Stroke stroke) {
            this.path = new Path();
            this.path.set(stroke.path);
            this.mode = stroke.mode;
            this.color = stroke.color;
            this.width = stroke.width;
        }

        public enum StrokeMode {
            PAINT, ERASE;

            StrokeMode() {
            }
        }
    }

    private static class StampItem {

        public Point position = new Point();
        public Bitmap bitmap;

        public StampItem(Point pos, Bitmap bmp) {
            // Keeps the caller's Point itself, replacing the one created by the field initializer.
            // stampTemplate's position is therefore the Point built in the constructor.
            this.position = pos;
            this.bitmap = bmp;
        }
    }
}
