package fitness;

import co.torravel.nutrium.enums.FitnessDataType;

/**
 * How far one fitness measure (steps, distance or calories) is towards its goal: the value that
 * app.measurement.chart.ActivityChangeObserver draws as a percentage of the goal on the fitness chart.
 */
public final class FitnessProgress {
    public final FitnessDataType dataType;
    public final double value;
    public final double goal;

    public FitnessProgress(FitnessDataType dataType, double value, double goal) {
        this.dataType = dataType;
        this.value = value;
        this.goal = goal;
    }
}
