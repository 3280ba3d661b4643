/*
 * Ties a measurement type to an optional measurement and the unit to show it in. ratio and
 * rawValue stay 0 and null until a caller sets them.
 */
package measurement;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.UnitOfMeasurement;

public final class MeasurementEntry {

    @NonNull
    public final MeasurementType measurementType;

    @Nullable
    public final Measurement measurement;

    @NonNull
    public final UnitOfMeasurement unit;

    public float ratio;

    @Nullable
    public Float rawValue;

    public MeasurementEntry(@NonNull MeasurementType measurementType, @Nullable Measurement measurement, @NonNull UnitOfMeasurement unit) {
        this.measurementType = measurementType;
        this.measurement = measurement;
        this.unit = unit;
    }
}
