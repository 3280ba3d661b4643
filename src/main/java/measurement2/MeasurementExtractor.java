/*
 * Stateless function returning a measurement's id; passing any other object throws
 * ClassCastException.
 */
package measurement2;

import java.util.function.Function;

import measurement.Measurement;

/** Maps a measurement to its id. */
public final class MeasurementExtractor implements Function<Object, Object> {
    public static final MeasurementExtractor instance = new MeasurementExtractor();

    @Override
    public Object apply(Object measurement) {
        return ((Measurement) measurement).id;
    }
}
