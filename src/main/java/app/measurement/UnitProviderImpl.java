/*
 * Answers which unit of measurement the patient's preferences pick for distance, energy, volume, a
 * given measurement type and a default case, each as an RxJava Single. Every answer is produced by
 * a UnitPreferenceCallable built with this object; the fromCallable lookups are subscribed on the
 * io scheduler, while unitsFor maps the type's unit type instead. convertGoals turns goals into
 * status items synchronously, showing a measured goal's linked measurement in the preferred unit
 * and any other goal by its description.
 */
package app.measurement;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.UnitOfMeasurement;


import app.goal.Goal;
import app.recommendation.observers.FoodContract;

import co.torravel.nutrium.enums.GoalType;

import java.util.ArrayList;
import java.util.List;

import measurement.Measurement;

import preferences.PreferencesStore;

import utility.DateTimeUtils;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class UnitProviderImpl implements UnitsRepository {
    /**
     * The preference store passed in; the callables are given this object rather than the store
     * itself.
     */
    public final PreferencesStore service;


    public UnitProviderImpl(PreferencesStore store) {
        service = store;
    }

    @Override
    public final Single<UnitOfMeasurement> metricUnits() {
        // The callable is created here, and the result goes through v(Schedulers.io()), like
        // imperialUnits and defaultUnits.
        return Single.fromCallable(new UnitPreferenceCallable(this, co.torravel.nutrium.enums.UnitOfMeasurementType.DISTANCE.ordinal())).subscribeOn(Schedulers.io());
    }

    @Override
    public final Single<UnitOfMeasurement> imperialUnits() {
        return Single.fromCallable(new UnitPreferenceCallable(this, co.torravel.nutrium.enums.UnitOfMeasurementType.ENERGY.ordinal())).subscribeOn(Schedulers.io());
    }

    @Override
    public final Single<UnitOfMeasurement> unitsFor(MeasurementType type) {
        // No subscribeOn here, so the lookup runs on whatever thread subscribes.
        return Single.just(type.unitType).map(new UnitPreferenceCallable(this, type, 1));
    }

    @Override
    public final Single<UnitOfMeasurement> defaultUnits() {
        return Single.fromCallable(new UnitPreferenceCallable(this, 3)).subscribeOn(Schedulers.io());
    }

    @Override
    public final Single<UnitOfMeasurement> volumeUnits() {
        return Single.fromCallable(new UnitPreferenceCallable(this, co.torravel.nutrium.enums.UnitOfMeasurementType.VOLUME.ordinal())).subscribeOn(Schedulers.io());
    }

    @Override
    public final List<FoodContract.StatusItem> convertGoals(List<Goal> goals) {
        List<FoodContract.StatusItem> items = new ArrayList<>();
        for (Goal goal : goals) {
            // A goal without an id is reported with id 0.
            long goalId = goal.id != null ? goal.id : 0L;
            // A goal without a deadline keeps a null deadline rather than a default date.
            java.time.LocalDate deadline = goal.deadline != null ? DateTimeUtils.toLocalDate2(goal.deadline) : null;
            Measurement measurement = null;
            // A goal read from the database carries its session, through which its goal value is found.
            if (goal.goalType == GoalType.MEASURED && goal.measurementId != null && goal.daoSession != null) {
                // The goal's measurementId is looked up as the measurement's remote id.
                measurement = goal.daoSession.measurementDao.findByRemoteId(goal.measurementId);
            }
            // The measured item needs a value and a type; if either is missing, or the goal is not
            // measured, has no measurement id or no session, the goal falls back to the text item.
            if (measurement != null && measurement.value != null && measurement.measurementType != null) {
                // The callable is applied directly, on the current thread, to the type's unit
                // type, giving the preferred unit without going through a Single.
                UnitOfMeasurement unit = new UnitPreferenceCallable(this, measurement.measurementType, 0).apply(measurement.measurementType.unitType);
                // The stored value is converted from the type's own unit into the preferred unit
                // before it is shown.
                double value = measurement.measurementType.unit.convert(measurement.value.doubleValue(), unit);
                items.add(new FoodContract.StatusItem.MeasurementGoalItem(goalId, measurement.measurementType, value, unit, deadline));
            } else {
                // A missing description becomes an empty string, so the text item never holds
                // null.
                items.add(new FoodContract.StatusItem.EmptyTextItem(goalId, goal.description != null ? goal.description : "", deadline));
            }
        }
        return items;
    }
}
