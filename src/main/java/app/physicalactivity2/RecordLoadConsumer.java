/*
 * Fills the record form from a loaded log and starts a background load of unit lists together with
 * the log's activity. accept unpacks the nested pair, applies both units, subscribes the zipped
 * load, and then writes the date, duration, energy and distance into the record state. The zipped
 * result arrives later on the main thread, so every field write below runs before either consumer
 * is called.
 */
package app.physicalactivity2;

import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivityRecordViewModel;

import app.callbacks2.ErrorHandler2;
import app.diary.DiaryFunctions;

import pridavel.ViewModelErrorConsumer;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.time.LocalDateTime;

import activitylog.PhysicalActivityLog;

import observers.ConsumerObserver;

import pool.Pair;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import utility.DateTimeUtils;

import io.reactivex.rxjava3.core.Maybe;

import consumers.ResultConsumer;

import java.util.Objects;

/**
 * Fills the record form from a loaded log, given a pair of (distance unit, energy unit) and the log.
 */
public final class RecordLoadConsumer implements ResultConsumer {
    public final PhysicalActivityRecordViewModel viewModel;
    public final boolean restoring;

    public RecordLoadConsumer(PhysicalActivityRecordViewModel viewModel, boolean restoring) {
        this.viewModel = viewModel;
        this.restoring = restoring;
    }

    @Override
    public final void accept(Object result) {
        PhysicalActivityRecordViewModel viewModel = this.viewModel;
        boolean restoring = this.restoring;
        // Any other input shape throws ClassCastException at the nested casts below.
        Pair pair = (Pair) result;
        Objects.requireNonNull(viewModel);
        Pair field = (Pair) pair.first;
        UnitOfMeasurement distanceUnit = (UnitOfMeasurement) field.first;
        UnitOfMeasurement energyUnit = (UnitOfMeasurement) field.second;
        PhysicalActivityLog log = (PhysicalActivityLog) pair.second;
        viewModel.inputState.updateUnit(distanceUnit);
        // Assigned without a change notification; the energy block below reads it back, so this
        // assignment must come first.
        viewModel.recordState.energyUnit = energyUnit;
        // The id passed to findById is the log's activityId, so the lookup is for the activity,
        // not for the log.
        long logId = log.activityId;
        CompositeDisposable disposables = viewModel.disposables;
        // Loads the distance and energy units and the log's activity together on the IO scheduler;
        // the subscription is added to the view model's disposables so it ends with it.
        Maybe maybe = Maybe.zip(viewModel.unitsRepository.metricUnits().toMaybe(),
                viewModel.unitsRepository.imperialUnits().toMaybe(), viewModel.physicalActivityRepository.findById(logId),
                DiaryFunctions.UNITS_WITH_ACTIVITY);
        // The work runs on the IO scheduler, and both consumers are called on the Android main
        // thread.
        Maybe subscribed = maybe.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ErrorHandler2 consumer = new ErrorHandler2(viewModel, 2);
        ViewModelErrorConsumer consumer2 = new ViewModelErrorConsumer(viewModel, 1);
        // Success goes to ErrorHandler2 and errors go to ViewModelErrorConsumer, in that argument
        // order.
        ConsumerObserver observer = new ConsumerObserver<>(consumer, consumer2);
        subscribed.subscribe(observer);
        // Once the observer is registered, clearing the view model's disposables cancels a load
        // that is still in flight.
        disposables.add(observer);
        PhysicalActivityRecordViewModel.RecordState recordState = viewModel.recordState;
        Objects.requireNonNull(recordState);
        // when restoring, the log and date already shown are kept
        if (!restoring) {
            viewModel.log = log;
            LocalDateTime time = DateTimeUtils.toLocalDateTime2(log.date);
            // Objects.equals accepts a null current date, and property 12 is notified only when
            // the date actually changes.
            if (!Objects.equals(time, recordState.date)) {
                recordState.date = time;
                recordState.notifyPropertyChanged(12);
            }
        }
        // The duration is set without recomputing the energy: the log's own energy follows.
        recordState.setCount(log.durationMinutes, false);
        // energyUnit was just assigned above, so it is null only when the pair carried no energy
        // unit. In that case, or when energyKcal is null, the previous energy stays.
        if (recordState.energyUnit != null) {
            Integer calories = log.energyKcal;
            if (calories != null) {
                // The int cast drops any fraction toward zero, so 418.9 becomes 418.
                recordState.setEnergy(
                        (int) UnitOfMeasurement.KILOCALORIE.convert(calories.intValue(), recordState.energyUnit));
            }
        }
        // recordState.unit is not set in this method. If it is null, or distanceMeters is null,
        // the shown distance is left as it was.
        if (recordState.unit != null) {
            Integer distance = log.distanceMeters;
            if (distance != null) {
                Float value = recordState.value = (float) UnitOfMeasurement.METER
                        .convert(distance.intValue(), recordState.unit);
                // The numeric value and its formatted text are updated together, and property 14
                // is then notified once for both.
                recordState.valueText = recordState.numberFormat.format(value);
                recordState.notifyPropertyChanged(14);
            }
        }
    }
}
