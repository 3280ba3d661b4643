package app.measurement.chart;

import androidx.lifecycle.Observer;

import co.torravel.nutrium.measurement.view.MeasurementTypeDetailsFragment;

import java.time.format.FormatStyle;

import utility.DateTimeUtils;

/**
 * Observer of the chart's visible date range; the kind picks the screen. Kind 1: the measurement
 * type details header shows the range the chart is scrolled to.
 */
public final class RangeChangeObserver implements Observer {
    public final Object target;
    public final int kind;

    public RangeChangeObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 1: {
                MeasurementTypeDetailsFragment fragment = (MeasurementTypeDetailsFragment) target;
                DateRange range = (DateRange) o;
                if (range == null || fragment.headerText == null) {
                    return;
                }
                String from = DateTimeUtils.formatLocalizedDate(FormatStyle.MEDIUM, range.startDate);
                String to = DateTimeUtils.formatLocalizedDate(FormatStyle.MEDIUM, range.endDate);
                fragment.headerText.setText(from.equals(to) ? from : from + " – " + to);
                break;
            }
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
