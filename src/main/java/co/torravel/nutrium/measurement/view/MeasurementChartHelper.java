package co.torravel.nutrium.measurement.view;

import co.torravel.nutrium.enums.TemporalScope;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;

import com.github.mikephil.charting.charts.LineChart;

import java.time.LocalDate;

import app.measurement.chart.DateRange;

import utility.DateTimeUtils;

public final class MeasurementChartHelper {

  /**
   * min and max are x-axis values: epoch months in the annual scope, epoch days otherwise.
   */
  public static void applyDateRange(long min, long max, DetailsHost detailsHost) {
    MeasurementTypeDetailsViewModel viewModel = ((MeasurementTypeDetailsFragment) detailsHost).viewModel;

    LocalDate today = LocalDate.now();

    // In the annual scope the chart's x values count months instead of days
    LocalDate fromDate;
    // The end of the range is clamped to today so a chart scrolled past the present never asks for
    // future data.
    LocalDate toDate = viewModel.scope.getValue() == TemporalScope.ANNUALLY ? DateTimeUtils.epochMonthsToLocalDate(max) : LocalDate.ofEpochDay(max);
    if (toDate.isAfter(today)) {
      toDate = today;
    }

    if (viewModel.scope.getValue() == TemporalScope.ANNUALLY) {
      fromDate = DateTimeUtils.epochMonthsToLocalDate(min);
    }
    else {
      fromDate = LocalDate.ofEpochDay(min);
    }

    // The range carries its scope so consumers read the dates at the right granularity.
    DateRange localDateRange = new DateRange(fromDate, toDate, viewModel.scope.getValue());
    viewModel.dateRangeSubject.onNext(localDateRange);
  }

  /**
   * The lower bound is placed so the value sits one third up the span, e.g. value 60 and max 90
   * give min 45.
   */
  public static void configureRightAxis(LineChart chart, float value, float maxValue, boolean shouldInvalidate) {

    xe.a_2 rightAxis = chart.getAxisRight();
    rightAxis.z = true;
    rightAxis.A = maxValue;
    rightAxis.C = Math.abs(rightAxis.A - rightAxis.B);

    // The lower bound lies half of the upper span below the value
    xe.a_2 leftAxis = chart.getAxisRight();
    float minValue = value - (maxValue - value) / 2f;
    leftAxis.y = true;
    leftAxis.B = minValue;
    leftAxis.C = Math.abs(leftAxis.A - leftAxis.B);

    // Pass false when more chart changes follow, to redraw once at the end.
    if (shouldInvalidate) {
      chart.h();
      chart.invalidate();
    }
  }

  /**
   * Sets the right y axis to run from min to max (either may be null for no points: the axis is
   * then left as it is).
   */
  public static void setYAxisRange(LineChart chart, Float min, Float max, boolean shouldInvalidate) {
    if (min == null || max == null) {
      return;
    }
    xe.a_2 rightAxis = chart.getAxisRight();
    rightAxis.z = true;
    rightAxis.A = max;
    rightAxis.y = true;
    rightAxis.B = min;
    rightAxis.C = Math.abs(rightAxis.A - rightAxis.B);
    if (shouldInvalidate) {
      chart.h();
      chart.invalidate();
    }
  }

  public interface DetailsHost {

  }
}
