package app.measurement.chart;

import co.torravel.nutrium.enums.UnitOfMeasurement;

import com.github.mikephil.charting.formatter.ValueFormatter;

import formatting.NumberFormatUtils;

/**
 * Labels of the measurement chart's values (the marker and the right axis), written as the unit
 * writes its values.
 */
public final class UnitValueFormatter implements ValueFormatter {
    public final UnitOfMeasurement unit;

    public UnitValueFormatter(UnitOfMeasurement unit) {
        this.unit = unit;
    }

    @Override
    public final String format(float value) {
        return NumberFormatUtils.formatValue(value, unit);
    }
}
