package app.result;

import co.torravel.nutrium.enums.FitnessDataType;
import co.torravel.nutrium.enums.UnitOfMeasurement;

/**
 * One fitness total shown by the fitness widget: which data, its value (in the unit, or a count
 * of steps) and the unit (null for steps).
 */
public final class FitnessDataResult {
    public final FitnessDataType type;
    public final double value;
    public final UnitOfMeasurement unit;

    public FitnessDataResult(FitnessDataType type, double value, UnitOfMeasurement unit) {
        this.type = type;
        this.value = value;
        this.unit = unit;
    }
}
