// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served), a posted task of the app that gives the chart extra room (px) above its content.
package we;

import com.github.mikephil.charting.charts.LineChart;

public final class a_2 implements Runnable {
    public final LineChart chart;
    public final float topMargin;

    public a_2(LineChart chart, float topMargin) {
        this.chart = chart;
        this.topMargin = topMargin;
    }

    @Override
    public void run() {
        chart.setExtraTopOffsetPx(topMargin);
        chart.invalidate();
    }
}
