/*
 * Wraps a single Measurement in an immutable holder.
 */
package app.goal;

import measurement.Measurement;

public final class MeasurementHolder {
    public final Measurement measurement;

    public MeasurementHolder(Measurement measurement) {
        this.measurement = measurement;
    }
}
