/*
 * Draws a Drawable through the inherited transform matrix at the drawable's intrinsic size, so the
 * base class's corner and hit-test math uses the same width and height as drawing. Touch events it
 * receives go to an optional StickerTouchListener, which lets the sticker act as a control whose
 * behaviour is supplied from outside. With no listener set, touches are ignored.
 */
package app.editor.sticker.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.lanrovia.lyricalstatus.imageeditor.editorstickerview.StickerView;

public class DrawableSticker extends StickerBase implements StickerTouchListener {
    public Drawable drawable;
    public StickerTouchListener listener;
    public float centerX;
    public float centerY;
    /**
     * Halo circle radius in canvas pixels. The constructor sets it to 30, and only drawHalo reads
     * it.
     */
    public float radius;
    public int cornerIndex;

    public DrawableSticker(Drawable drawable, int cornerIndex) {
        this.drawable = drawable;
        this.radius = 30.0f;
        this.cornerIndex = cornerIndex;
    }

    /**
     * The bounds are reset on every draw, so a change in intrinsic size is picked up. save and
     * restore stop the matrix from affecting later drawing on the same canvas.
     */
    private void drawContent(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(new Rect(0, 0, getWidth(), getHeight()));
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        drawContent(canvas);
    }

    /**
     * The circle is drawn before the content and without the matrix, so centerX and centerY must
     * already be canvas coordinates. The drawable paints over the circle.
     */
    public void drawHalo(Canvas canvas, Paint paint) {
        canvas.drawCircle(this.centerX, this.centerY, this.radius, paint);
        drawContent(canvas);
    }

    @Override
    public int getHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public int getWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent motionEvent) {
        StickerTouchListener stickerTouchListener = this.listener;
        if (stickerTouchListener != null) {
            stickerTouchListener.onTouchDown(stickerView, motionEvent);
        }
    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent motionEvent) {
        StickerTouchListener stickerTouchListener = this.listener;
        if (stickerTouchListener != null) {
            stickerTouchListener.onTouchMove(stickerView, motionEvent);
        }
    }

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent motionEvent) {
        StickerTouchListener stickerTouchListener = this.listener;
        if (stickerTouchListener != null) {
            stickerTouchListener.onTouchUp(stickerView, motionEvent);
        }
    }
}
