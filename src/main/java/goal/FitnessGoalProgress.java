package goal;

import co.torravel.nutrium.enums.FitnessDataType;
import co.torravel.nutrium.enums.UnitOfMeasurement;

/**
 * How far the patient got towards a fitness goal (steps, calories or distance) over a range: the
 * reached value, the goal and the unit they are told in (none for steps).
 */
public final class FitnessGoalProgress {
    public final FitnessDataType dataType;
    public final long value;
    public final double goal;
    public final UnitOfMeasurement unit;

    public FitnessGoalProgress(FitnessDataType dataType, long value, Double goal, UnitOfMeasurement unit) {
        this.dataType = dataType;
        this.value = value;
        // A missing goal falls back to the type's default daily target.
        this.goal = goal != null ? goal : dataType.defaultValue;
        this.unit = unit;
    }

    /** The reached share of the goal, 0..1 (a goal of 0 counts as reached). */
    public double getProgress() {
        if (goal <= 0.0) {
            return 1.0;
        }
        return Math.min(1.0, value / goal);
    }

    public boolean isReached() {
        return value >= goal;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FitnessGoalProgress)) {
            return false;
        }
        FitnessGoalProgress that = (FitnessGoalProgress) other;
        return dataType == that.dataType && value == that.value && Double.compare(goal, that.goal) == 0 && unit == that.unit;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(dataType, value, goal, unit);
    }

    @Override
    public String toString() {
        return "FitnessGoalProgress(dataType=" + dataType + ", value=" + value + ", goal=" + goal + ", unit=" + unit + ")";
    }
}
