// Stand-in for TimelineView (com.github.vipulasri:timelineview, not served): a view drawing a timeline marker with an optional line above (J1) and below (K1); b() re-lays the line after they change.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    /** draw the line above the marker (start line) */
    public boolean J1 = true;
    /** draw the line below the marker (end line) */
    public boolean K1 = true;
    private int lineColor = Color.GRAY;
    private int markerColor = Color.rgb(0x2B, 0x9A, 0xE3);
    private float lineWidth = 4f;
    private float markerSize = 24f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float startY0;
    private float startY1;
    private float endY0;
    private float endY1;
    private float cx;
    private float cy;
    /** the marker drawable (setMarker); the plain circle when null */
    private Drawable marker;

    public TimelineView(Context context) {
        super(context);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLineColor(int color) {
        lineColor = color;
        invalidate();
    }

    public void setMarkerColor(int color) {
        markerColor = color;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    /** initLine: works out the marker and line positions from the view size and the two flags. */
    public void b() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(markerSize, Math.min(width, height));
        cx = getPaddingLeft() + width / 2f;
        cy = getPaddingTop() + height / 2f;
        startY0 = getPaddingTop();
        startY1 = cy - size / 2f;
        endY0 = cy + size / 2f;
        endY1 = getHeight() - getPaddingBottom();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        b();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
        if (J1) {
            canvas.drawLine(cx, startY0, cx, startY1, paint);
        }
        if (K1) {
            canvas.drawLine(cx, endY0, cx, endY1, paint);
        }
        float radius = (endY0 - startY1) / 2f;
        if (marker != null) {
            marker.setBounds((int) (cx - radius), (int) (cy - radius), (int) (cx + radius), (int) (cy + radius));
            marker.draw(canvas);
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(markerColor);
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
