/*
 * Runnable that reads a LineChart's current visible x window and reports it to the details host
 * through applyDateRange, truncated to whole numbers.
 */
package app.measurement.chart;

import co.torravel.nutrium.measurement.view.MeasurementChartHelper;

import com.github.mikephil.charting.charts.LineChart;

public final class ChartVisibleRangeRunnable implements Runnable {
    public final LineChart chart;
    public final int offset;
    public final MeasurementChartHelper.DetailsHost callback;

    public ChartVisibleRangeRunnable(LineChart chart, int offset, MeasurementChartHelper.DetailsHost callback) {
        this.chart = chart;
        this.offset = offset;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The upper end is at least xChartMin plus offset, so a narrow view still reports a
        // minimum span; for example, min 10, offset 6 and highest visible 12 give 16.
        MeasurementChartHelper.applyDateRange((long) chart.getLowestVisibleX(),
                (long) Math.max(chart.getHighestVisibleX(), chart.getXChartMin() + offset), callback);
    }
}
