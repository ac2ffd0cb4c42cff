package com.lanrovia.lyricalstatus.holocolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A hue wheel with the old colour (left) and the new colour (right) in its centre. The SV bar
 * sets saturation and value, the opacity bar the alpha; moving any of them changes the new colour.
 */
public class ColorPicker extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF center = new RectF();
    private float hue;
    private int oldColor;
    private int newColor;
    private SVBar svBar;
    private OpacityBar opacityBar;

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        int[] colors = new int[7];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        ringPaint.setShader(new SweepGradient(0, 0, colors, null));
        ringPaint.setStyle(Paint.Style.STROKE);
    }

    public void addSVBar(SVBar bar) {
        svBar = bar;
        bar.picker = this;
    }

    public void addOpacityBar(OpacityBar bar) {
        opacityBar = bar;
        bar.picker = this;
    }

    public void setOldCenterColor(int color) {
        oldColor = color;
        invalidate();
    }

    public void setNewCenterColor(int color) {
        newColor = color;
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        // The bars show the new colour's hue and colour from the start.
        if (svBar != null) {
            svBar.hue = hue;
        }
        if (opacityBar != null) {
            opacityBar.color = color | 0xff000000;
        }
        invalidate();
    }

    public int getColor() {
        return newColor;
    }

    // Makes the new colour from the wheel's hue and the bars, and shows the hue on the bars.
    void update() {
        float[] hsv = {hue, 1f, 1f};
        if (svBar != null) {
            hsv[1] = svBar.saturation();
            hsv[2] = svBar.value();
            svBar.hue = hue;
            svBar.invalidate();
        }
        int alpha = opacityBar != null ? Math.round(opacityBar.position * 255) : 255;
        newColor = Color.HSVToColor(alpha, hsv);
        if (opacityBar != null) {
            opacityBar.color = newColor | 0xff000000;
            opacityBar.invalidate();
        }
        invalidate();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int size = Math.min(resolveSize(Math.round(220 * getResources().getDisplayMetrics().density), widthSpec),
                resolveSize(Math.round(220 * getResources().getDisplayMetrics().density), heightSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float half = getWidth() / 2f;
        float ring = half / 5f;
        canvas.translate(half, half);
        ringPaint.setStrokeWidth(ring);
        canvas.drawCircle(0, 0, half - ring, ringPaint);
        double angle = Math.toRadians(hue);
        paint.setColor(Color.WHITE);
        canvas.drawCircle((float) Math.cos(angle) * (half - ring), (float) Math.sin(angle) * (half - ring), ring * 0.6f, paint);
        float r = half - 2 * ring;
        center.set(-r, -r, r, r);
        paint.setColor(oldColor);
        canvas.drawArc(center, 90, 180, true, paint);
        paint.setColor(newColor);
        canvas.drawArc(center, 270, 180, true, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - getWidth() / 2f;
        float y = event.getY() - getHeight() / 2f;
        // Only touches on the ring turn the hue.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && Math.hypot(x, y) < getWidth() / 2f - 2 * getWidth() / 10f) {
            return false;
        }
        hue = ((float) Math.toDegrees(Math.atan2(y, x)) + 360f) % 360f;
        update();
        return true;
    }
}
