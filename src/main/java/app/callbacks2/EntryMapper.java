/*
 * Turns one Measurement into a chart Entry. The view model places the measurement date on the time
 * scope's axis to give x, and y is the value converted from the measurement type's unit into the
 * chosen unit. The view model, scope, type and unit are fixed at construction, so one mapper
 * serves a whole series.
 */
package app.callbacks2;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.TemporalScope;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;

import com.github.mikephil.charting.data.Entry;

import java.util.function.Function;

import measurement.Measurement;

import utility.DateTimeUtils;

import java.util.HashMap;
import java.util.Objects;

public final class EntryMapper implements Function {

    public final MeasurementTypeDetailsViewModel viewModel;
    public final TemporalScope scope;
    public final MeasurementType type;
    public final UnitOfMeasurement unit;

    public EntryMapper(MeasurementTypeDetailsViewModel viewModel, TemporalScope scope, MeasurementType type, UnitOfMeasurement unit) {
        this.viewModel = viewModel;
        this.scope = scope;
        this.type = type;
        this.unit = unit;
    }

    @Override
    public final Object apply(Object input) {
        MeasurementTypeDetailsViewModel viewModel = this.viewModel;
        TemporalScope scope = this.scope;
        MeasurementType type = this.type;
        UnitOfMeasurement unit = this.unit;
        Measurement measurement = (Measurement) input;
        HashMap scopeCount = MeasurementTypeDetailsViewModel.scopeCount;
        Objects.requireNonNull(viewModel);
        float x = viewModel.scopeValue(DateTimeUtils.toLocalDate2(measurement.date), scope);
        // value is compared with null elsewhere in this code, so it is boxed, and unboxing it here
        // throws NullPointerException when the value is missing.
        float measuredValue = measurement.value;
        float y = (float) type.unit.convert(measuredValue, unit);
        Entry entry = new Entry(x, y);
        entry.d = measurement;
        return entry;
    }
}
