package fitness;

import co.torravel.nutrium.enums.FitnessDataType;
import co.torravel.nutrium.enums.UnitOfMeasurement;

/**
 * One fitness reading of the dashboard's fitness card: its type, the value read and the daily goal
 * (for a distance these are the distance and the target distance, in unit), and the unit they are
 * in (null for a count such as steps).
 */
public final class FitnessSummary {
    public final FitnessDataType type;
    public final double value;
    public final double goal;
    public final UnitOfMeasurement unit;
    /** The value, under the name the distance conversion (app.callbacks3.TaskCallback) reads. */
    public final double distance;
    /** The goal, under the name the distance conversion reads. */
    public final double targetDistance;

    public FitnessSummary(FitnessDataType type, double value, double goal, UnitOfMeasurement unit) {
        this.type = type;
        this.value = value;
        this.goal = goal;
        this.unit = unit;
        this.distance = value;
        this.targetDistance = goal;
    }

    /**
     * A copy with a new distance, target distance and unit; bit i of mask set keeps the summary's
     * own value of its i-th field instead (0 type, which always stays, 1 distance, 2 target
     * distance, 3 unit).
     */
    public static FitnessSummary copy(FitnessSummary summary, double distance, double targetDistance,
                                      UnitOfMeasurement unit, int mask) {
        return new FitnessSummary(summary.type,
                (mask & 0x2) != 0 ? summary.distance : distance,
                (mask & 0x4) != 0 ? summary.targetDistance : targetDistance,
                (mask & 0x8) != 0 ? summary.unit : unit);
    }

    /**
     * A copy with a new value, goal and unit (adapters2.CallbackAdapter kind 0 converts energy so);
     * the mask keeps the summary's own fields as copy does.
     */
    public static FitnessSummary withMeasurements$default(FitnessSummary summary, double value, double goal,
                                                         UnitOfMeasurement unit, int mask) {
        return copy(summary, value, goal, unit, mask);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FitnessSummary)) {
            return false;
        }
        FitnessSummary summary = (FitnessSummary) other;
        return type == summary.type && Double.compare(value, summary.value) == 0
                && Double.compare(goal, summary.goal) == 0 && unit == summary.unit;
    }

    @Override
    public int hashCode() {
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + Double.hashCode(value);
        result = 31 * result + Double.hashCode(goal);
        result = 31 * result + (unit != null ? unit.hashCode() : 0);
        return result;
    }
}
