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

import schedulers.IoScheduler;

import utility.DateTimeUtils;

import reactive.MaybeSource;

import consumers.ResultConsumer;

import java.util.Objects;

/**
 * Fills the record form from a loaded log, given a pair of (weight unit, energy unit) and the log.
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
        Pair pair = (Pair) result;
        Objects.requireNonNull(viewModel);
        Pair field = (Pair) pair.first;
        UnitOfMeasurement weightUnit = (UnitOfMeasurement) field.first;
        UnitOfMeasurement energyUnit = (UnitOfMeasurement) field.second;
        PhysicalActivityLog log = (PhysicalActivityLog) pair.second;
        // Units are set before conversions below, which read energyUnit and distanceUnit to
        // convert stored values.
        viewModel.recordState.setWeightUnit(weightUnit);
        viewModel.recordState.energyUnit = energyUnit;
        long logId = log.id;
        CompositeDisposable disposables = viewModel.disposables;
        // Loads units, measurements and the log's activity together on the IO scheduler; the
        // subscription is added to the view model's disposables so it ends with it.
        MaybeSource maybe = MaybeSource.zip(viewModel.unitsRepository.observeAll(),
                viewModel.measurementRepository.observeAll(), viewModel.physicalActivityRepository.findById(logId),
                DiaryFunctions.successResult);
        MaybeSource subscribed = maybe.subscribeOn(IoScheduler.INSTANCE);
        ErrorHandler2 consumer = new ErrorHandler2(viewModel, 2);
        ViewModelErrorConsumer consumer2 = new ViewModelErrorConsumer(viewModel, 1);
        ConsumerObserver observer = new ConsumerObserver<>(consumer, consumer2);
        subscribed.subscribe(observer);
        disposables.b(observer);
        PhysicalActivityRecordViewModel.RecordState recordState = viewModel.recordState;
        Objects.requireNonNull(recordState);
        // when restoring, the log and date already shown are kept
        if (!restoring) {
            recordState.log = log;
            LocalDateTime time = DateTimeUtils.toLocalDateTime2(log.date);
            if (!Objects.equals(time, recordState.dateTime)) {
                recordState.dateTime = time;
                // Notification fires only when the date really changed, avoiding redundant UI
                // rebinds.
                recordState.notifyPropertyChanged(12);
            }
        }
        // Selection runs before the calorie and distance conversions, which rely on units that may
        // be set by selection.
        recordState.selectPosition(log.unitPosition, false);
        // Calories are stored in kilocalories and converted to the chosen unit, then truncated to
        // int; 1000 kcal stays 1000 when kilocalories are chosen.
        if (recordState.energyUnit != null) {
            Integer calories = log.calories;
            if (calories != null) {
                recordState.setCalories(
                        (int) UnitOfMeasurement.KILOCALORIE.convert(calories.intValue(), recordState.energyUnit));
            }
        }
        // Distance is stored in meters; 5000 m shows as 5 when the distance unit is kilometers.
        if (recordState.distanceUnit != null) {
            Integer distance = log.distance;
            if (distance != null) {
                Float value = recordState.distanceValue = (float) UnitOfMeasurement.METER
                        .convert(distance.intValue(), recordState.distanceUnit);
                recordState.distanceText = recordState.distanceFormat.format(value);
                recordState.notifyPropertyChanged(14);
            }
        }
    }
}
