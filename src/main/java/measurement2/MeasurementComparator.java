/*
 * Orders measurements ascending by float value using Float.compare, so NaN sorts after every
 * number and -0.0 sorts before 0.0.
 */
package measurement2;

import java.util.Comparator;

import measurement.Measurement;

/**
 * Compares measurements by value.
 */
public final class MeasurementComparator implements Comparator<Object> {

    public static final MeasurementComparator instance = new MeasurementComparator();

    @Override
    public int compare(Object o1, Object o2) {
        Measurement m1 = (Measurement) o1;
        Measurement m2 = (Measurement) o2;
        return Float.compare(m1.value, m2.value);
    }
}
