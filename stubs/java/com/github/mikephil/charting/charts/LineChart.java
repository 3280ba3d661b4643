// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served), LineChart: a view that holds the line data it is given (with the obfuscated member names the app uses) and draws it plainly: axes labels, limit lines, lines with circles, the highlighted value and its marker; dragging moves the visible x range.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import java.util.List;

public class LineChart extends View {
    /** the data (mData) */
    public ye.d_2 d;
    /** offsets calculated (mOffsetsCalculated) */
    public boolean a2_3;
    /** the highlighted values (mIndicesToHighlight) */
    public Highlight[] b2;
    /** the touch listener, with the last highlighted value */
    public final ef.b_2 O1 = new ef.b_2();
    /** the x axis (mXAxis) */
    public final xe.h_2 J1 = new xe.h_2();
    /** the view port handler (mViewPortHandler) */
    public final gf.g_2 U1 = new gf.g_2();
    /** draw the marker at highlighted values */
    public boolean I2;

    private final xe.i_2 axisLeft = new xe.i_2(xe.i_2.a_2.LEFT);
    private final xe.i_2 axisRight = new xe.i_2(xe.i_2.a_2.RIGHT);
    private final xe.e_2 legend = new xe.e_2();
    private final xe.c_2 description = new xe.c_2();
    private final gf.e_2 leftTransformer = new gf.e_2(U1);
    private final gf.e_2 rightTransformer = new gf.e_2(U1);
    private ff.i_2 rendererLeftYAxis = new ff.i_2(U1, axisLeft, leftTransformer);
    private ff.i_2 rendererRightYAxis = new ff.i_2(U1, axisRight, rightTransformer);
    private ff.h_2 xAxisRenderer = new ff.h_2(U1, J1, rightTransformer);
    private IMarker marker;
    private ef.c_2 gestureListener;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean drawGridBackground;
    private boolean autoScaleMinMax;
    private boolean touchEnabled = true;
    private boolean dragXEnabled = true;
    private boolean dragYEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean highlightPerDrag = true;
    private float extraTopOffset;
    /** lowest visible x value */
    private float visibleXMin;
    private float lastTouchX;
    private float touchDownX;
    private boolean dragging;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ye.d_2 getData() {
        return d;
    }

    /** setData: new data; the axes are recomputed and the chart redrawn. */
    public void setData(ye.d_2 data) {
        this.d = data;
        this.a2_3 = false;
        if (data == null) {
            return;
        }
        h();
        // Redraws as soon as new data is set, whereas the library leaves the redraw to a later
        // invalidate() call by the caller.
        invalidate();
    }

    /** clear: no data, nothing highlighted. */
    public void clear() {
        d = null;
        a2_3 = false;
        b2 = null;
        O1.d = null;
        invalidate();
    }

    /** notifyDataSetChanged: recomputes the data bounds, the axis ranges and the label entries. */
    public void h() {
        if (d == null) {
            return;
        }
        d.a();
        if (d.getEntryCount() > 0) {
            J1.calculate(d.getXMin(), d.getXMax());
            axisLeft.calculate(d.getYMin(), d.getYMax());
            axisRight.calculate(d.getYMin(), d.getYMax());
        } else {
            J1.calculate(J1.B, J1.A);
            axisLeft.calculate(axisLeft.B, axisLeft.A);
            axisRight.calculate(axisRight.B, axisRight.A);
        }
        U1.k(U1.a, U1.b);
        clampVisibleX();
        computeAxes();
        a2_3 = true;
    }

    private float visibleXRange() {
        float scale = Math.max(U1.scaleX, Math.max(U1.g, 1f));
        if (scale > U1.h) {
            scale = U1.h;
        }
        return J1.C / scale;
    }

    private void clampVisibleX() {
        float range = visibleXRange();
        float max = J1.A - range;
        if (visibleXMin > max) {
            visibleXMin = max;
        }
        if (visibleXMin < J1.B) {
            visibleXMin = J1.B;
        }
    }

    private void computeAxes() {
        float range = visibleXRange();
        xAxisRenderer.computeAxis(visibleXMin, visibleXMin + range);
        rendererLeftYAxis.computeAxis(axisLeft.B, axisLeft.A);
        rendererRightYAxis.computeAxis(axisRight.B, axisRight.A);
        leftTransformer.prepare(visibleXMin, range, axisLeft.B, axisLeft.C);
        rightTransformer.prepare(visibleXMin, range, axisRight.B, axisRight.C);
    }

    public xe.i_2 getAxisLeft() {
        return axisLeft;
    }

    public xe.i_2 getAxisRight() {
        return axisRight;
    }

    public xe.h_2 getXAxis() {
        return J1;
    }

    public xe.e_2 getLegend() {
        return legend;
    }

    public xe.c_2 getDescription() {
        return description;
    }

    public gf.g_2 getViewPortHandler() {
        return U1;
    }

    /** getTransformer: the value-to-pixel transformer of one axis side. */
    public gf.e_2 a(xe.i_2.a_2 which) {
        return which == xe.i_2.a_2.LEFT ? leftTransformer : rightTransformer;
    }

    public void setRendererRightYAxis(ff.i_2 renderer) {
        this.rendererRightYAxis = renderer;
    }

    public void setRendererLeftYAxis(ff.i_2 renderer) {
        this.rendererLeftYAxis = renderer;
    }

    public void setXAxisRenderer(ff.h_2 renderer) {
        this.xAxisRenderer = renderer;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setOnChartGestureListener(ef.c_2 listener) {
        this.gestureListener = listener;
    }

    public ef.c_2 getOnChartGestureListener() {
        return gestureListener;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        this.noDataTextColor = color;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    /**
     * Only stored here: the y axes keep the range computed from all entries, while the library
     * rescales them to the visible entries on each draw when this is on.
     */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        this.autoScaleMinMax = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragXEnabled(boolean enabled) {
        this.dragXEnabled = enabled;
    }

    public void setDragYEnabled(boolean enabled) {
        this.dragYEnabled = enabled;
    }

    /**
     * Only stored here: onTouchEvent handles just horizontal dragging and taps, so pinch zoom,
     * double-tap zoom and vertical dragging never happen, unlike the library.
     */
    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        this.highlightPerDrag = enabled;
    }

    /** Extra room above the content, in pixels. */
    public void setExtraTopOffsetPx(float px) {
        this.extraTopOffset = px;
    }

    public float getLowestVisibleX() {
        return Math.max(J1.B, visibleXMin);
    }

    public float getHighestVisibleX() {
        return Math.min(J1.A, visibleXMin + visibleXRange());
    }

    public float getXChartMin() {
        return J1.B;
    }

    public float getXChartMax() {
        return J1.A;
    }

    /** moveViewToX: the visible range starts at x (kept inside the axis). */
    public void n(float xValue) {
        visibleXMin = xValue;
        clampVisibleX();
        computeAxes();
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return b2;
    }

    /** highlightValue(h, callListener): null clears the highlight. */
    public void highlightValue(Highlight highlight, boolean callListener) {
        // callListener is ignored in this stub, which has no value-selected listener to call,
        // while the library notifies its selection listener when the flag is true.
        if (highlight == null || d == null) {
            b2 = null;
        } else {
            b2 = new Highlight[]{highlight};
        }
        O1.d = highlight;
        invalidate();
    }

    /** highlightValue(x, dataSetIndex, callListener): the entry of that set closest to x. */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        if (d == null || dataSetIndex < 0 || dataSetIndex >= d.getDataSetCount()) {
            highlightValue(null, callListener);
            return;
        }
        ye.e_2 set = d.i.get(dataSetIndex);
        int index = set.f0(x, Float.NaN, ye.e_2.a_2.CLOSEST);
        if (index < 0) {
            highlightValue(null, callListener);
            return;
        }
        Entry e = set.getEntry(index);
        // The highlight gets the x and y of the closest entry, whereas the library's
        // highlightValue(x, dataSetIndex, callListener) keeps the given x with a NaN y.
        highlightValue(new Highlight(e.getX(), e.getY(), dataSetIndex), callListener);
    }

    private void layoutContent() {
        float left = rendererLeftYAxis.b.a ? rendererLeftYAxis.requiredWidth() : gf.f_2.c(10f);
        float right = axisRight.a ? rendererRightYAxis.requiredWidth() : gf.f_2.c(10f);
        float bottom = J1.a ? gf.f_2.c(10f) + J1.c + J1.d : gf.f_2.c(10f);
        float top = gf.f_2.c(10f) + extraTopOffset;
        U1.setDimens(getWidth(), getHeight(), left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (d == null) {
            if (noDataText != null && !noDataText.isEmpty()) {
                textPaint.setColor(noDataTextColor);
                textPaint.setTextSize(gf.f_2.c(12f));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        if (!a2_3) {
            h();
        }
        layoutContent();
        computeAxes();
        if (drawGridBackground) {
            Paint bg = new Paint();
            bg.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(U1.b, bg);
        }
        xAxisRenderer.renderGridLines(canvas);
        if (axisRight.a) {
            rendererRightYAxis.renderGridLines(canvas);
            rendererRightYAxis.o(canvas);
        }
        if (axisLeft.a) {
            rendererLeftYAxis.renderGridLines(canvas);
            rendererLeftYAxis.o(canvas);
        }
        int save = canvas.save();
        canvas.clipRect(U1.b);
        for (ye.e_2 set : d.i) {
            drawDataSet(canvas, set);
        }
        canvas.restoreToCount(save);
        xAxisRenderer.renderAxisLabels(canvas);
        if (axisRight.a) {
            rendererRightYAxis.renderAxisLabels(canvas);
        }
        if (axisLeft.a) {
            rendererLeftYAxis.renderAxisLabels(canvas);
        }
        // The legend, the description and the value labels of the entries are never drawn in this
        // stub, while the library draws all three by default.
        drawHighlights(canvas);
    }

    private void drawDataSet(Canvas canvas, ye.e_2 set) {
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        gf.e_2 trans = a(set.d);
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntry(i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY();
        }
        trans.f(pts);
        ye.g_2 line = set instanceof ye.g_2 ? (ye.g_2) set : null;
        int color = set.a.isEmpty() ? Color.BLACK : set.a.get(0);
        path.reset();
        // Entries are joined by straight segments only; the library's cubic Bezier, horizontal
        // Bezier and stepped line modes are not drawn here.
        path.moveTo(pts[0], pts[1]);
        for (int i = 1; i < count; i++) {
            path.lineTo(pts[i * 2], pts[i * 2 + 1]);
        }
        if (line != null && line.A && count > 1) {
            Path fill = new Path(path);
            fill.lineTo(pts[(count - 1) * 2], U1.b.bottom);
            fill.lineTo(pts[0], U1.b.bottom);
            fill.close();
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(line.x);
            linePaint.setAlpha(line.y);
            canvas.drawPath(fill, linePaint);
            linePaint.setAlpha(255);
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(color);
        linePaint.setStrokeWidth(line != null ? line.z : gf.f_2.c(1f));
        canvas.drawPath(path, linePaint);
        if (line != null) {
            linePaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                linePaint.setColor(line.C.isEmpty() ? color : line.C.get(i % line.C.size()));
                canvas.drawCircle(pts[i * 2], pts[i * 2 + 1], line.E, linePaint);
                if (line.F > 0f && line.F < line.E) {
                    linePaint.setColor(Color.WHITE);
                    canvas.drawCircle(pts[i * 2], pts[i * 2 + 1], line.F, linePaint);
                }
            }
        }
    }

    private void drawHighlights(Canvas canvas) {
        if (b2 == null) {
            return;
        }
        for (Highlight highlight : b2) {
            int index = highlight.getDataSetIndex();
            if (index < 0 || index >= d.getDataSetCount()) {
                continue;
            }
            ye.e_2 set = d.i.get(index);
            int entryIndex = set.f0(highlight.getX(), highlight.getY(), ye.e_2.a_2.CLOSEST);
            if (entryIndex < 0) {
                continue;
            }
            Entry e = set.getEntry(entryIndex);
            float[] pt = {e.getX(), e.getY()};
            a(set.d).f(pt);
            if (pt[0] < U1.b.left - 1f || pt[0] > U1.b.right + 1f) {
                continue;
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(gf.f_2.c(1f));
            linePaint.setColor(Color.rgb(255, 187, 115));
            if (set instanceof ye.g_2 && ((ye.g_2) set).v) {
                canvas.drawLine(pt[0], U1.b.top, pt[0], U1.b.bottom, linePaint);
            }
            if (set instanceof ye.g_2 && ((ye.g_2) set).u) {
                canvas.drawLine(U1.b.left, pt[1], U1.b.right, pt[1], linePaint);
            }
            if (marker != null && I2) {
                marker.refreshContent(e);
                marker.drawMarker(canvas, pt[0], pt[1]);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || d == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                touchDownX = event.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - lastTouchX;
                if (Math.abs(event.getX() - touchDownX) > gf.f_2.c(8f)) {
                    dragging = true;
                }
                if (dragging && dragXEnabled && U1.b.width() > 0f) {
                    float valuesPerPixel = visibleXRange() / U1.b.width();
                    visibleXMin -= dx * valuesPerPixel;
                    clampVisibleX();
                    computeAxes();
                    if (gestureListener != null) {
                        gestureListener.onChartTranslate(event, dx, 0f);
                    }
                    if (highlightPerDrag) {
                        highlightAt(event.getX());
                    }
                    invalidate();
                }
                lastTouchX = event.getX();
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    highlightAt(event.getX());
                }
                // The gesture listener hears only translate and gesture-end events in this stub;
                // the library also reports gesture start, single and double taps, long presses,
                // flings and scaling.
                if (gestureListener != null) {
                    gestureListener.onChartGestureEnd(event);
                }
                dragging = false;
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void highlightAt(float pixelX) {
        if (d == null || d.getDataSetCount() == 0) {
            return;
        }
        // A tap or drag here highlights only in the first data set, while the library picks the
        // entry closest to the touch among all data sets.
        ye.e_2 set = d.i.get(0);
        float x = a(set.d).xValueAt(pixelX);
        highlightValue(x, 0, true);
    }
}
