/*
 * Draws a seven-cell honeycomb loading indicator whose hexagons fade in and then out one after
 * another, following a progress value. startSweep builds a ValueAnimator that runs values from 0
 * to 1450 over duration milliseconds and attaches HiveUpdateListener and HiveAnimatorListener to
 * it, while setProgress stores a value into progress. onDraw turns progress into a per-cell alpha
 * with computeAlpha, a color with getColorAt and a hexagon outline with createHivePath, using cell
 * sizes that onMeasure derives from the view width. Attaching to the window or becoming VISIBLE
 * starts a sweep, and detaching or hiding cancels it and resets progress to 0.
 */
package com.ixrodor.overwatch;

import com.lanrovia.lyricalstatus.R;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.support.text.helpers.StringUtils;
import hive.progress.support.HiveAnimatorListener;
import hive.progress.support.HiveAttrs;
import hive.progress.support.HiveUpdateListener;

public class HiveProgressView extends View {
    // Palette used for the cells when multiColor is set
    public static final int[] colors = {
            0xFF0000, 0xFF7F00, 0xFFFF00, 0x00FF00, 0x0000FF, 0x4B0082, 0x9400D3
    };
    /**
     * Shared by every cell; onDraw resets its color and alpha before each of the seven drawPath
     * calls.
     */
    public Paint paint;
    /**
     * Length in milliseconds of one 0-to-1450 sweep; defaults to 2000.
     */
    public int duration;
    /**
     * Peak alpha a cell reaches, on Paint's 0-255 scale; also the divisor that turns a cell's
     * alpha into its shrink scale in onDraw.
     */
    public int maxAlpha;
    public int color;
    /**
     * Sweep position in the 0 to 1450 range that computeAlpha reads.
     */
    public float progress;
    public boolean multiColor;
    public boolean shrinkOnProgress;
    public int cornerRadius;
    /**
     * cellWidth, cellHeight and offsetY stay 0 until onMeasure runs, so a draw before measuring
     * produces empty hexagons.
     */
    public int cellWidth;
    public int cellHeight;
    public int offsetY;
    /**
     * Current sweep; null before the first start and after detaching or hiding.
     */
    public AnimatorSet animatorSet;

    /**
     * Sets only the field defaults: no attributes are read, so color and cornerRadius are 0 and
     * paint keeps its default style and antialiasing.
     */
    public HiveProgressView(Context context) {
        super(context);
        paint = new Paint();
        offsetY = 0;
        progress = 0.0f;
        maxAlpha = 70;
        duration = 2000;
    }

    public HiveProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HiveProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        offsetY = 0;
        progress = 0.0f;
        maxAlpha = 70;
        duration = 2000;
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, HiveAttrs.STYLEABLE, defStyleAttr, 0);
        duration = attributes.getInteger(HiveAttrs.DURATION, 2000);
        maxAlpha = attributes.getInteger(R.styleable.HiveProgressView_hive_maxAlpha, 70);
        // color is assigned only when hive_color is present; otherwise it keeps the int default 0.
        if (attributes.hasValue(R.styleable.HiveProgressView_hive_color))
            color = attributes.getColor(R.styleable.HiveProgressView_hive_color, Color.BLACK);
        multiColor = attributes.getBoolean(R.styleable.HiveProgressView_hive_multiColor, false);
        shrinkOnProgress = attributes.getBoolean(R.styleable.HiveProgressView_hive_shrink, false);
        cornerRadius = attributes.getInteger(R.styleable.HiveProgressView_hive_cornerRadius, 0);
        // recycle comes after the last read because the TypedArray cannot be used once recycled.
        attributes.recycle();
        paint.setAlpha(0);
        // Rounds the hexagon corners by cornerRadius pixels; the default 0 leaves sharp corners.
        paint.setPathEffect(new CornerPathEffect(cornerRadius));
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    /**
     * Stores progress without calling invalidate, so the new value shows only on the next draw.
     */
    public static float setProgress(HiveProgressView view, float progress) {
        view.progress = progress;
        return progress;
    }

    /**
     * Static entry to startSweep, which cancels a running sweep first.
     */
    public static void restartSweep(HiveProgressView view) {
        view.startSweep();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startSweep();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        progress = 0.0f;
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    public final void startSweep() {
        // Cancelling first keeps a second startSweep call, for example from setVisibility after
        // onAttachedToWindow, from leaving the earlier set still running.
        if ((animatorSet != null) && (animatorSet.isRunning()))
            animatorSet.cancel();
        // 1450 leaves 50 units after the 1400 cutoff in computeAlpha, during which every cell
        // stays transparent.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F, 1450.0F);
        valueAnimator.setDuration(duration);
        // Linear timing keeps progress proportional to elapsed time, so each cell's 100-unit fade
        // takes the same time: about 138 ms at the 2000 ms default.
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new HiveUpdateListener(this));
        animatorSet = new AnimatorSet();
        animatorSet.play(valueAnimator);
        animatorSet.addListener(new HiveAnimatorListener(this));
        animatorSet.start();
    }

    /**
     * Cell indexes are 1-based; with multiColor off, or an index past the palette length, the cell
     * uses color. With multiColor on, index 3 returns colors[2].
     */
    public final int getColorAt(int index) {
        if ((multiColor) && (index <= colors.length))
            return colors[(index - 1)];
        return color;
    }

    /**
     * A cell fades in over positions 100*(index-1) to 100*index and fades out over the same window
     * shifted by 700, so cells appear in order 1 to 7 and vanish in that order. With maxAlpha 70
     * and index 3: at 250 elapsed is 50, giving 50*70/100 = 35; at 950 the fade-out elapsed is
     * 950-700-200 = 50, giving 70-35 = 35; at 1100 the cell is gone.
     */
    public final int computeAlpha(int index, float position) {
        float alpha = 0.0F;
        if (position > 100.0F * index) {
            alpha = maxAlpha;
        } else {
            float elapsed = position - 100.0F * (index - 1);
            if (elapsed > 0.0F) {
                alpha = elapsed;
            }
            alpha = alpha * maxAlpha / 100.0F;
        }
        // Checked after the fade-in branch, so from 700 on this result replaces it; a cell whose
        // fade-out window has not begun gets the full maxAlpha here.
        if (position > 700.0F) {
            float elapsed = position - 700.0F;
            if (elapsed > 100.0F * index) {
                alpha = 0.0F;
            } else {
                float fadeElapsed = elapsed - 100.0F * (index - 1);
                if (fadeElapsed > 0.0F) {
                    elapsed = fadeElapsed;
                } else {
                    elapsed = 0.0F;
                }
                alpha = maxAlpha - maxAlpha * elapsed / 100.0F;
            }
        }
        // Past 1400 every cell is hidden regardless of index.
        if (position > 1400.0F) {
            alpha = 0.0F;
        }
        // The cast truncates toward zero, so 34.9 becomes 34.
        return (int) alpha;
    }

    // Builds a pointy-top hexagon fitted into the given cell bounds.
    public final Path createHivePath(int left, int top, int right, int bottom, float scale) {
        Path path = new Path();
        int height = Math.abs(bottom - top);
        int width = right - left;
        // The side length is half the smaller of the cell's width and height, and the hexagon is
        // 2*size tall and sqrt(3)*size wide, so it fits both bounds. A 76 by 92 cell gives size
        // 38, halfWidth 32 and halfSize 19, for a shape 64 wide and 76 tall.
        int size = Math.abs(width);
        if (size <= height)
            height = size;
        size = height / 2;
        // Shrinking moves top down by size*(1-scale) while the shape becomes 2*scaledSize tall, so
        // its center stays at the original top+size; scale 0.5 on size 38 moves top by 19 and
        // draws a hexagon 38 tall.
        if (shrinkOnProgress) {
            float fullSize = size;
            float scaledSize = scale * fullSize;
            top += (int) (fullSize - scaledSize);
            size = (int) scaledSize;
        }
        int centerX = width / 2 + left;
        int halfWidth = (int) (Math.sqrt(3.0D) * size / 2.0D);
        int halfSize = size / 2;
        // Vertices run clockwise on screen from the top point: upper right, lower right, bottom,
        // lower left, upper left.
        path.moveTo(centerX, top);
        path.lineTo(centerX + halfWidth, top + halfSize);
        path.lineTo(centerX + halfWidth, top + halfSize + size);
        path.lineTo(centerX, top + halfSize + size + halfSize);
        path.lineTo(centerX - halfWidth, top + halfSize + size);
        path.lineTo(centerX - halfWidth, top + halfSize);
        path.close();
        return path;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Cells sit in three rows: 1 and 2 on top, shifted half a cell right; 6, 7 and 3 in the
        // middle; 5 and 4 below, shifted again. Each row starts 3/4 of cellHeight below the
        // previous one so the hexagons interlock, and the 1-to-7 timing lights the ring clockwise
        // from top left before the center cell 7.
        int i = computeAlpha(1, progress);
        paint.setColor(getColorAt(1));
        // setAlpha must follow setColor, since setColor also replaces the paint's alpha.
        paint.setAlpha(i);
        // The scale alpha/maxAlpha ties a cell's size to its opacity when shrinkOnProgress is set;
        // a fully faded cell has scale 0.
        canvas.drawPath(createHivePath(cellWidth / 2, offsetY, 3 * cellWidth / 2, cellHeight + offsetY, (float) i / maxAlpha), paint);
        i = computeAlpha(2, progress);
        paint.setColor(getColorAt(2));
        paint.setAlpha(i);
        canvas.drawPath(createHivePath(3 * cellWidth / 2, offsetY, 5 * cellWidth / 2, cellHeight + offsetY, (float) i / maxAlpha), paint);
        i = computeAlpha(6, progress);
        paint.setColor(getColorAt(6));
        paint.setAlpha(i);
        canvas.drawPath(createHivePath(0, 3 * cellHeight / 4 + offsetY, cellWidth, StringUtils.scaleAndOffset(cellHeight, 7, 4, offsetY), (float) i / maxAlpha), paint);
        i = computeAlpha(7, progress);
        paint.setColor(getColorAt(7));
        paint.setAlpha(i);
        canvas.drawPath(createHivePath(cellWidth, 3 * cellHeight / 4 + offsetY, 2 * cellWidth, StringUtils.scaleAndOffset(cellHeight, 7, 4, offsetY), (float) i / maxAlpha), paint);
        i = computeAlpha(3, progress);
        paint.setColor(getColorAt(3));
        paint.setAlpha(i);
        canvas.drawPath(createHivePath(2 * cellWidth, 3 * cellHeight / 4 + offsetY, 3 * cellWidth, StringUtils.scaleAndOffset(cellHeight, 7, 4, offsetY), (float) i / maxAlpha), paint);
        i = computeAlpha(5, progress);
        paint.setColor(getColorAt(5));
        paint.setAlpha(i);
        canvas.drawPath(createHivePath(cellWidth / 2, 6 * cellHeight / 4 + offsetY, 3 * cellWidth / 2, StringUtils.scaleAndOffset(cellHeight, 10, 4, offsetY), (float) i / maxAlpha), paint);
        i = computeAlpha(4, progress);
        paint.setColor(getColorAt(4));
        paint.setAlpha(i);
        canvas.drawPath(createHivePath(3 * cellWidth / 2, 6 * cellHeight / 4 + offsetY, 5 * cellWidth / 2, StringUtils.scaleAndOffset(cellHeight, 10, 4, offsetY), (float) i / maxAlpha), paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored and the view is a square of the width. For width 230:
        // cellWidth 76, cellHeight 92, offsetY 10, and the middle row spans 3*76 = 228 pixels.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        cellWidth = (size / 3);
        cellHeight = (size * 2 / 5);
        offsetY = (size / 23);
        setMeasuredDimension(size, size);
    }

    @Override
    public void setVisibility(int visibility) {
        int oldVisibility = getVisibility();
        super.setVisibility(visibility);
        // Acting only on a change keeps repeated VISIBLE calls from restarting a sweep in
        // progress.
        if (visibility != oldVisibility) {
            if (visibility == VISIBLE) {
                startSweep();
            } else if ((visibility == View.GONE) || (visibility == INVISIBLE)) {
                // Same reset as onDetachedFromWindow; the next VISIBLE call starts a fresh
                // animator.
                progress = 0.0F;
                if (animatorSet != null) {
                    animatorSet.cancel();
                    animatorSet = null;
                }
            }
        }
    }
}
