/*
 * Wraps a measurement with its display unit. date and progress stay null and 0 until a caller
 * assigns them after construction.
 */
package measurement;

import androidx.annotation.NonNull;

import co.torravel.nutrium.enums.UnitOfMeasurement;

import java.time.LocalDate;

public final class MeasurementSummary {

    @NonNull
    public final Measurement measurement;

    @NonNull
    public final UnitOfMeasurement unit;
    public LocalDate date;
    public float progress;

    public MeasurementSummary(@NonNull Measurement measurement, @NonNull UnitOfMeasurement unit) {
        this.measurement = measurement;
        this.unit = unit;
    }
}
