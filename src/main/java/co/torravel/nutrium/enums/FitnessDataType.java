/*
 * Tracked fitness metrics, each with a default numeric value, a unit and a colour resource.
 */
package co.torravel.nutrium.enums;

import co.torravel.ikarian.R;

public enum FitnessDataType {
    DISTANCE(5000, UnitOfMeasurement.METER),
    CALORIES(2500, UnitOfMeasurement.KILOCALORIE),
    /**
     * STEPS has no unit, so code that reads unit must allow null.
     */
    STEPS(6500, null);

    FitnessDataType(double defaultValue, UnitOfMeasurement unit) {
        this.defaultValue = defaultValue;
        this.unit = unit;
    }

    public final double defaultValue;

    public final UnitOfMeasurement unit;

    /**
     * STEPS takes the default branch and gets the primary colour.
     */
    public int getColorRes() {
        switch (this) {
            case DISTANCE:
                return R.color.red_60;
            case CALORIES:
                return R.color.secondary;
            default:
                return R.color.primary;
        }
    }
}
