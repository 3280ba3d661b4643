package app.measurement;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.UnitOfMeasurement;

import app.goal.Goal;
import app.recommendation.observers.FoodContract;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Sources of measurement units, each one returned as a stream.
 */
public interface UnitsRepository {
    /** The distance unit the patient's settings pick. */
    Single<UnitOfMeasurement> metricUnits();

    /** The energy unit the patient's settings pick. */
    Single<UnitOfMeasurement> imperialUnits();

    Single<UnitOfMeasurement> unitsFor(MeasurementType measurementType);

    /** The unit the settings pick for a measurement type (the goals' name for unitsFor). */
    default Single<UnitOfMeasurement> getUnitsForType(MeasurementType measurementType) {
        return unitsFor(measurementType);
    }

    Single<UnitOfMeasurement> defaultUnits();

    /** The volume unit the patient's settings pick (water intake amounts). */
    Single<UnitOfMeasurement> volumeUnits();

    /**
     * The goals as the recommendations page lists them: a measured goal with its stored goal value
     * in the unit the settings pick for its type, any other goal by its description.
     */
    List<FoodContract.StatusItem> convertGoals(List<Goal> goals);
}
