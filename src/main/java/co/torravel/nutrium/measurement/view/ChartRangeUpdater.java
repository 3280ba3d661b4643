/*
 * Holds a line chart, an integer index and a MeasurementChartHelper.DetailsHost, all set once in
 * the constructor and exposed as final fields, in a class that implements c_2.
 */
package co.torravel.nutrium.measurement.view;

import com.github.mikephil.charting.charts.LineChart;

import ef.c_2;

public final class ChartRangeUpdater implements c_2 {

  public final LineChart                           chart;
  public final int                                 index;
  public final MeasurementChartHelper.DetailsHost  detailsHost;

  public ChartRangeUpdater(LineChart chart, int index, MeasurementChartHelper.DetailsHost detailsHost) {
    this.chart = chart;
    this.index = index;
    this.detailsHost = detailsHost;
  }
}
