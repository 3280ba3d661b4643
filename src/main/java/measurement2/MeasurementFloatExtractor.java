/*
 * Supplies each measurement's float value widened to double, which MeasurementMapper2 uses when
 * averaging a list of measurements.
 */
package measurement2;

import java.util.function.ToDoubleFunction;

import measurement.Measurement;

/** Maps a measurement to its value. */
public final class MeasurementFloatExtractor implements ToDoubleFunction<Object> {
    public static final MeasurementFloatExtractor instance = new MeasurementFloatExtractor();

    @Override
    public double applyAsDouble(Object measurement) {
        return ((Measurement) measurement).value;
    }
}
