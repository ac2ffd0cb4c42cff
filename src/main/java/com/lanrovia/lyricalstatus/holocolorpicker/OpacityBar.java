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
 * A bar from transparent to the opaque colour: its position sets the picker colour's alpha.
 */
public class OpacityBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    ColorPicker picker;
    int color = Color.BLACK;
    float position = 1f;

    public OpacityBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color | 0xff000000;
        position = Color.alpha(color) / 255f;
        invalidate();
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
                color & 0x00ffffff, color, Shader.TileMode.CLAMP));
        canvas.drawRect(h / 2, h / 3, getWidth() - h / 2, h * 2 / 3, paint);
        paint.setShader(null);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(h / 2 + position * (getWidth() - h), h / 2, h / 2, paint);
        paint.setColor((color & 0x00ffffff) | (Math.round(position * 255) << 24));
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
