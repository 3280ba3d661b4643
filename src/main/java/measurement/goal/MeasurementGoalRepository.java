package measurement.goal;

import app.goal.query.GoalRepository;

import measurement2.MeasurementRepository;

/**
 * The patient's measurements together with their goals, as device.provider.ProviderFactory kind 2
 * builds it from the two repositories.
 */
public final class MeasurementGoalRepository {
    public final MeasurementRepository measurementRepository;
    public final GoalRepository goalRepository;

    public MeasurementGoalRepository(MeasurementRepository measurementRepository, GoalRepository goalRepository) {
        this.measurementRepository = measurementRepository;
        this.goalRepository = goalRepository;
    }
}
