/*
 * Runnable that keeps a LineChart's highlight in step with a nullable x value. Null clears any
 * highlight. Otherwise the value is highlighted in data set 0 and n is called with the stored x
 * position, unless a current highlight already has that exact x.
 */
package app.measurement.chart;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.stream.Stream;

public final class ChartHighlightValueRunnable implements Runnable {
    public final Float value;
    public final LineChart chart;
    public final float xPosition;

    public ChartHighlightValueRunnable(Float value, LineChart chart, float xPosition) {
        this.value = value;
        this.chart = chart;
        this.xPosition = xPosition;
    }

    @Override
    public final void run() {
        if (value == null) {
            // False stops the chart from calling its selection listener while the highlight is
            // cleared.
            chart.highlightValue(null, false);
        } else {
            Highlight[] highlighted = chart.getHighlighted();
            // Only highlight and move when the value is not highlighted yet
            if (highlighted == null || !Stream.of(highlighted).anyMatch(new FloatValueMatcher(value))) {
                float floatValue = value;
                // True here makes the chart call its selection listener, unlike the clearing
                // branch above.
                chart.highlightValue(floatValue, 0, true);
                chart.n(xPosition);
            }
        }
    }
}
