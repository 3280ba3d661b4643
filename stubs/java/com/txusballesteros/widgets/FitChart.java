// Stand-in for FitChart (com.txusballesteros:FitChart, not served): a ring chart view that holds the values given and draws them plainly as arcs over a grey ring (LINEAR: one after another; OVERDRAW: each from the top).
package com.txusballesteros.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds the min, max and coloured values it is given and redraws on each change; onDraw paints a
 * grey ring, then turns each value into an arc of (value − min) / (max − min) × 360 degrees,
 * clamped to 0–360 and starting at the top, so 25 on 0–100 sweeps 90 degrees.
 */
public class FitChart extends View {
    private float minValue = 0f;
    private float maxValue = 100f;
    private final List<FitChartValue> values = new ArrayList<>();
    private AnimationMode animationMode = AnimationMode.LINEAR;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public FitChart(Context context) {
        super(context);
    }

    public FitChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMinValue(float value) {
        minValue = value;
        invalidate();
    }

    public void setMaxValue(float value) {
        maxValue = value;
        invalidate();
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setAnimationMode(AnimationMode mode) {
        animationMode = mode;
        invalidate();
    }

    public void setValue(float value) {
        values.clear();
        values.add(new FitChartValue(value, Color.rgb(0x2B, 0x9A, 0xE3)));
        invalidate();
    }

    public void setValues(Collection<FitChartValue> newValues) {
        values.clear();
        values.addAll(newValues);
        invalidate();
    }

    public List<FitChartValue> getValues() {
        return new ArrayList<>(values);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.max(4f, Math.min(getWidth(), getHeight()) / 10f);
        oval.set(getPaddingLeft() + stroke / 2, getPaddingTop() + stroke / 2,
                getWidth() - getPaddingRight() - stroke / 2, getHeight() - getPaddingBottom() - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
        canvas.drawArc(oval, 0f, 360f, false, paint);
        float range = maxValue - minValue;
        if (range <= 0f) {
            return;
        }
        float start = -90f;
        for (FitChartValue v : values) {
            float sweep = Math.max(0f, Math.min(360f, (v.getValue() - minValue) / range * 360f));
            paint.setColor(v.getColor());
            canvas.drawArc(oval, start, sweep, false, paint);
            if (animationMode == AnimationMode.LINEAR) {
                start += sweep;
            }
        }
    }
}
