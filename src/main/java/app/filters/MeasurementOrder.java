/*
 * Two comparators chosen by kind: MEASUREMENT_ORDER sorts MeasurementType values, and FLOAT_ORDER
 * sorts Measurement objects by value in ascending order.
 */
package app.filters;

import co.torravel.nutrium.enums.MeasurementType;

import java.util.Comparator;
import java.util.List;

import measurement.Measurement;
import measurement2.MeasurementRepositoryImpl;

public final class MeasurementOrder implements Comparator {
    public static final MeasurementOrder FLOAT_ORDER = new MeasurementOrder(1);
    public static final MeasurementOrder MEASUREMENT_ORDER = new MeasurementOrder(0);
    public final int kind;

    public MeasurementOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                MeasurementType measurementType = (MeasurementType) obj;
                MeasurementType measurementType2 = (MeasurementType) obj2;
                MeasurementType measurementType3 = MeasurementType.UNKNOWN;
                // Equal types compare as 0 before any special case is checked.
                if (measurementType == measurementType2) {
                    return 0;
                }
                MeasurementType measurementType4 = MeasurementType.BMI;
                // BMI goes after HEIGHT and WEIGHT but before every other type: compare(BMI,
                // WEIGHT) is 1, and compare(BMI, x) is -1 for any other x.
                if (measurementType == measurementType4) {
                    if (measurementType2 == MeasurementType.HEIGHT || measurementType2 == MeasurementType.WEIGHT) {
                        return 1;
                    }
                    return -1;
                } else if (measurementType2 == measurementType4) {
                    return (measurementType == MeasurementType.HEIGHT || measurementType == MeasurementType.WEIGHT) ? -1 : 1;
                } else {
                    // Without BMI, the numeric enum codes decide the order.
                    return Integer.compare(measurementType.code, measurementType2.code);
                }
            default:
                Measurement measurement = (Measurement) obj;
                Measurement measurement2 = (Measurement) obj2;
                List<MeasurementType> list = MeasurementRepositoryImpl.SUPPORTED_TYPES;
                // Float.compare orders NaN after every number and -0.0 before 0.0, unlike the <
                // operator.
                return Float.compare(measurement.value, measurement2.value);
        }
    }
}
