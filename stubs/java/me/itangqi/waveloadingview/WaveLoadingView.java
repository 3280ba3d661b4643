// Stand-in for me.itangqi.waveloadingview.WaveLoadingView (WaveLoadingView library, not served): the calls the water intake card makes.
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle filled with water up to the progress value (0-100), with a sine wave on the surface.
 */
public class WaveLoadingView extends View {
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path clipPath = new Path();
    private int progressValue;
    private float waterLevelRatio = 1f;
    private int amplitudeRatio = 50;

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        waterPaint.setColor(Color.rgb(33, 150, 243));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        borderPaint.setColor(Color.rgb(33, 150, 243));
    }

    /** Percent of the circle filled, clamped to 0..100. */
    public void setProgressValue(int progress) {
        progressValue = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgressValue() {
        return progressValue;
    }

    /** Scale applied to the water height, 0..1. */
    public void setWaterLevelRatio(float ratio) {
        waterLevelRatio = Math.max(0f, Math.min(1f, ratio));
        invalidate();
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    /** Wave height in hundredths of the view height, 1..100. */
    public void setAmplitudeRatio(int ratio) {
        amplitudeRatio = Math.max(1, Math.min(100, ratio));
        invalidate();
    }

    public int getAmplitudeRatio() {
        return amplitudeRatio;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        float radius = Math.min(w, h) / 2f;
        clipPath.reset();
        clipPath.addCircle(w / 2f, h / 2f, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        float level = h - h * (progressValue / 100f) * waterLevelRatio;
        float amplitude = h * amplitudeRatio / 1000f;
        wavePath.reset();
        wavePath.moveTo(0, h);
        for (int x = 0; x <= (int) w; x += 4) {
            // The wave in this stub never moves, because its phase depends only on x; the
            // library's WaveLoadingView animates the wave across the circle.
            wavePath.lineTo(x, level + (float) (amplitude * Math.sin(2 * Math.PI * x / w)));
        }
        wavePath.lineTo(w, h);
        wavePath.close();
        if (progressValue > 0) {
            canvas.drawPath(wavePath, waterPaint);
        }
        canvas.restore();
        canvas.drawCircle(w / 2f, h / 2f, radius - 1f, borderPaint);
    }
}
