/*
 * Chart marker that draws two concentric filled circles at the selected point and, next to them,
 * an inflated label showing the entry's value, its date and a unit. The chart calls refreshContent
 * with the selected entry to fill and size the label, then drawMarker with the point's pixel
 * position. drawMarker clamps the label offset so the label stays inside the chart. Both
 * formatters must be set through their setters before refreshContent runs. The chart is held
 * weakly so the marker does not keep it alive.
 */
package app.measurement.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.databinding.MeasurementPointBinding;

import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.formatter.ValueFormatter;

import co.torravel.ikarian.R;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.lang.ref.WeakReference;

import measurement.Measurement;

public final class MeasurementMarkerView extends RelativeLayout implements IMarker {
    public MeasurementPointBinding binding;

    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, and the same paint is recolored for each circle.
     */
    public final Paint paint = new Paint(1);

    public final WeakReference<LineChart> chartReference;

    public final int colorOuter, colorInner;
    public final int radiusOuter, radiusInner;

    /**
     * Created lazily by getOffset, or replaced through setOffset.
     */
    public MarkerOffset offsetCache;
    /**
     * Scratch copy that is adjusted on each draw, so clamping never changes the cached offset.
     */
    public final MarkerOffset offsetBuffer = new MarkerOffset();

    public ValueFormatter valueFormatter;
    public ValueFormatter dateValueFormatter;

    public MeasurementMarkerView(final Context context, final int colorOuter, final int colorInner, final int radiusOuter, final int radiusInner, final WeakReference<LineChart> chart) {
        super(context);

        this.colorOuter = colorOuter;
        this.colorInner = colorInner;
        this.radiusOuter = radiusOuter;
        this.radiusInner = radiusInner;

        chartReference = chart;

        paint.setStyle(Paint.Style.FILL);

        // The label is inflated without being attached, then added to this layout as a child.
        binding = MeasurementPointBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    @Override
    public void drawMarker(final Canvas canvas, final float cx_, final float cy_) {

        final MarkerOffset offset = getOffset();
        offsetBuffer.dx = offset.dx;
        offsetBuffer.dy = offset.dy;

        final float width = getWidth();
        final float height = getHeight();

        final View chart = getChartView();

        // Keep the marker inside the chart bounds
        if (cx_ + offsetBuffer.dx < 0) {
            // Worked case: a point at x 20 with an offset of -60 would start the label at -40, so
            // dx becomes -20 and the label starts at the left edge.
            offsetBuffer.dx = -cx_;
        } else if (chart != null && cx_ + width + offsetBuffer.dx > chart.getWidth()) {
            // When the label would overflow on the right, dx is set so its right edge meets the
            // chart width; the right and bottom checks are skipped when the chart reference is
            // gone.
            offsetBuffer.dx = chart.getWidth() - cx_ - width;
        }

        if (cy_ + offsetBuffer.dy < 0) {
            offsetBuffer.dy = -cy_;
        } else if (chart != null && cy_ + height + offsetBuffer.dy > chart.getHeight()) {
            offsetBuffer.dy = chart.getHeight() - cy_ - height;
        }

        final MarkerOffset buffer = offsetBuffer;

        // save and restoreToCount undo the translation, so later chart drawing is not shifted.
        final int saveId = canvas.save();
        paint.setColor(colorOuter);
        canvas.drawCircle(cx_, cy_, radiusOuter, paint);
        paint.setColor(colorInner);
        canvas.drawCircle(cx_, cy_, radiusInner, paint);

        // The translation moves only along x, by the point's x plus the clamped dx.
        canvas.translate(cx_ + buffer.dx, 0);
        draw(canvas);

        canvas.restoreToCount(saveId);
    }

    @Override
    public void refreshContent(final Entry entry) {
        final Context context = getContext();
        // Returns without touching the label when the view has no context.
        if (context == null) return;

        final float y = entry.getY();
        getChartView().getAxisRight();
        // dateText receives the y value through valueFormatter, while valueText below receives the
        // x value through dateValueFormatter.
        binding.dateText.setText(valueFormatter.format(y));

        // Averaged points get a dedicated label
        if (entry.getData() != null && entry.getData() instanceof Measurement && ((Measurement) entry.getData()).average) {
            // This branch applies to entries whose data is a Measurement with average set; they
            // wrap the formatted x in the average string resource.
            final float x = entry.getX();
            getChartView().getXAxis();
            binding.valueText.setText(context.getString(R.string.fragment_measurement_type_details_average, dateValueFormatter.format(x)));
        } else {
            final float x = entry.getX();
            getChartView().getXAxis();
            binding.valueText.setText(dateValueFormatter.format(x));
        }

        // Unspecified measure specs let the label take its natural size, and the layout at the
        // origin makes getWidth and getHeight valid for the clamping in drawMarker.
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public MarkerOffset getOffset() {
        if (offsetCache == null) {
            // The argument is minus half the current width, for example -60 for a label 120 px
            // wide.
            offsetCache = new MarkerOffset(-(getWidth()) / 2f);
        }
        return offsetCache;
    }

    public void setOffset(final MarkerOffset offset) {
        offsetCache = offset;
        // Null resets the cache to a default MarkerOffset rather than leaving it empty, so
        // getOffset will not recompute it from the width.
        if (offset == null) {
            offsetCache = new MarkerOffset();
        }
    }

    private LineChart getChartView() {
        // Returns null when no reference was given or the chart has been collected.
        return chartReference == null ? null : chartReference.get();
    }

    public void setDateValueFormatter(ValueFormatter dateValueFormatter) {
        this.dateValueFormatter = dateValueFormatter;
    }

    public void setUnit(String unit) {
        binding.unitText.setText(unit);
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
