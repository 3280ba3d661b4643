/*
 * Runnable that calls n on a LineChart with the params' chart offset, then reports a date range
 * ending at the params' maxX to the details host through applyDateRange.
 */
package app.measurement.chart;

import chart.ChartParams;

import co.torravel.nutrium.measurement.view.MeasurementChartHelper;

import com.github.mikephil.charting.charts.LineChart;

public final class ChartHighlightRunnable implements Runnable {
    public final LineChart chart;
    public final ChartParams range;
    public final MeasurementChartHelper.DetailsHost callback;

    public ChartHighlightRunnable(LineChart chart, ChartParams range, MeasurementChartHelper.DetailsHost callback) {
        this.chart = chart;
        this.range = range;
        this.callback = callback;
    }

    @Override
    public final void run() {
        chart.n(range.chartOffset);
        // maxX is truncated toward zero, and the window reaches visibleEntryCount back from it;
        // for example, maxX 100.7 with 30 entries gives 70 to 100.
        long end = (long) range.maxX;
        MeasurementChartHelper.applyDateRange(end - range.visibleEntryCount, end, callback);
    }
}
