package com.lanrovia.lyricalstatus.holocolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar from white through the picker's hue to black: the left half sets saturation, the right
 * half value.
 */
public class SVBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    ColorPicker picker;
    float hue;
    float position = 0.5f;

    public SVBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        position = hsv[2] >= 1f ? hsv[1] / 2f : 1f - hsv[2] / 2f;
        invalidate();
    }

    float saturation() {
        return Math.min(1f, position * 2f);
    }

    float value() {
        return Math.min(1f, 2f - position * 2f);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(resolveSize(Math.round(220 * getResources().getDisplayMetrics().density), widthSpec),
                resolveSize(Math.round(32 * getResources().getDisplayMetrics().density), heightSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        float h = getHeight();
        paint.setShader(new LinearGradient(h / 2, 0, getWidth() - h / 2, 0,
                new int[]{Color.WHITE, Color.HSVToColor(new float[]{hue, 1f, 1f}), Color.BLACK}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(h / 2, h / 3, getWidth() - h / 2, h * 2 / 3, paint);
        paint.setShader(null);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(h / 2 + position * (getWidth() - h), h / 2, h / 2, paint);
        paint.setColor(Color.HSVToColor(new float[]{hue, saturation(), value()}));
        canvas.drawCircle(h / 2 + position * (getWidth() - h), h / 2, h / 3, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float h = getHeight();
        position = Math.max(0f, Math.min(1f, (event.getX() - h / 2) / (getWidth() - h)));
        if (picker != null) {
            picker.update();
        }
        invalidate();
        return true;
    }
}
