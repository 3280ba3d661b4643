/*
 * Bundles many small RxJava, Play services task and event callbacks into one class whose int kind
 * picks, inside each interface method, which behaviour runs and what type the stored target is
 * cast to. The two-argument apply combines user properties with a session count (kind 0) or turns
 * a date-range summary and a goal into fitness goal progress (any other kind). accept reacts to UI
 * results, and the one-argument apply maps repository, worker and cursor inputs to values or new
 * streams. The three-argument apply and onFailure ignore kind. A target whose type does not match
 * the branch its kind reaches fails there with ClassCastException.
 */
package app.dispatch2;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import adapters2.CallbackAdapter;

import analytics.UserProperties;

import app.physicalactivity.data.PhysicalActivityLogRepository;
import app.service.PatientRepository;

import app.callbacks3.TaskCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import co.torravel.nutrium.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.nutrium.enums.FitnessDataType;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.measurement.view.MeasurementTypeDetailsFragment;
import co.torravel.nutrium.measurement.worker.HandleLikeOnMeasurementWorker;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patient.worker.EnsurePeriodicSyncOfPatientEntitiesWorker;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment;
import co.torravel.nutrium.physicalactivitylog.worker.HandleLikeOnPhysicalActivityLogWorker;
import co.torravel.nutrium.preference.ApplicationPreferencesActivity;
import co.torravel.nutrium.recommendation.view.viewmodel.RecommendationsViewModel;
import co.torravel.nutrium.shoppinglist.view.ShoppingListFragment;
import co.torravel.nutrium.waterintakelog.network.WaterIntakeLogSyncMultipleResources;

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;

import measurementnav.MeasurementTypeListener;

import app.callbacks2.NonNullPredicate;

import fitness.CaloriesFilter;
import fitness.CaloriesValue;
import fitness.DistanceFilter;
import fitness.DistanceValue;
import fitness.StepsValue;


import goal.FitnessGoalProgress;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;

import jobstate.JobState;

import transport.ColumnType;

import app.action.SwitchResultConsumer;

import measurement.Measurement;

import measurement2.MeasurementRepositoryImpl;

import app.navigation.bridge.NavigationBridge;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import recommendationactions.PrimaryActionCallback;
import recommendationactions.SecondaryActionCallback;

import app.recommendation.observers.FoodContract;

import actions.ReminderAction;

import reminderdata.ReminderRepository;

import reminderfilters.ReminderListFilter;

import reminders.ReminderScheduler;


import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;

import storage.CursorUtils;

import summary.DateRangeSummary;


import app.waterintake.WaterIntakeLogRepositoryImpl;

import workcallbacks.ReminderCallback;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

/**
 * The same kind number can select unrelated branches in different methods, so a kind only has
 * meaning together with the interface method being called.
 */
public final class ActionDispatcher implements io.reactivex.rxjava3.functions.BiFunction, app.event.EventObserver.ResultListener, com.google.android.gms.tasks.OnFailureListener, io.reactivex.rxjava3.functions.Function3, io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.Consumer {
    /**
     * Branch selector; a kind that matches no case falls to that method's default or trailing
     * branch, so an unknown kind is never rejected up front.
     */
    public final int kind;
    /**
     * Receiver of every branch, stored as Object and cast on each call; the constructor does not
     * check its type.
     */
    public final Object target;

    public ActionDispatcher(Object callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    /**
     * Forwards the task failure to the target's onError whatever the kind, so this use needs a
     * TaskCallback target.
     */
    @Override
    public void onFailure(Exception throwable) {
        ((TaskCallback) this.target).onError(throwable);
    }

    @Override
    public Object apply(Object o, Object o2) {
        // Kind 0 is the only named case; every other kind takes the fitness branch.
        switch (this.kind) {
            case 0 -> {
                PatientAnalyticsTracker this$0 = (PatientAnalyticsTracker) this.target;
                UserProperties userProperties = (UserProperties) o;
                Integer sessionCountDto = (Integer) o2;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The creation time is read on every call rather than captured once.
                LocalDateTime createdAt = this$0.accountManager.getCreatedAt();
                Intrinsics.checkNotNullExpressionValue(userProperties, "userProperties");
                String component1 = userProperties.accountType;
                List<String> component2 = userProperties.permissions;
                List<String> component3 = userProperties.notifications;
                List<String> component4 = userProperties.integrations;
                String component5 = userProperties.careCompanyName;
                // Only the first four fields are checked; careCompanyName may pass through as
                // null.
                Intrinsics.checkNotNullParameter(component1, "accountType");
                Intrinsics.checkNotNullParameter(component2, "permissions");
                Intrinsics.checkNotNullParameter(component3, "notifications");
                Intrinsics.checkNotNullParameter(component4, "integrations");
                // Builds a new UserProperties from the five original fields plus the session count
                // and creation time; the input object is only read.
                return new UserProperties(component1, component2, component3, component4, component5, sessionCountDto, createdAt);
            }
            default -> {
                FitnessDataType dataType = (FitnessDataType) this.target;
                DateRangeSummary dateRangeSummaryDto = (DateRangeSummary) o;
                Double goalDto = (Double) o2;
                Intrinsics.checkNotNullParameter(dataType, "$fitnessDataType");
                // Ordinal 0 takes the distance branch, 1 calories and 2 steps, each reading the
                // matching source entry; any other ordinal throws NoWhenBranchMatchedException.
                int ordinal = dataType.ordinal();
                long value;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        } else {
                            // Steps are the filtered item sum plus the STEPS source count
                            // truncated by intValue; items 3000 and 2000 with a count of 1500 give
                            // 6500.
                            int total = dateRangeSummaryDto.items.values.stream().filter(NonNullPredicate.INSTANCE).mapToInt(StepsValue.INSTANCE).sum();
                            Double count = Double.valueOf(dateRangeSummaryDto.source.get(FitnessDataType.STEPS).count);
                            value = count.intValue() + total;
                        }
                    } else {
                        // Active calories are the filtered item sum plus the CALORIES source
                        // count, truncated the same way.
                        int caloriesTotal = dateRangeSummaryDto.items.values.stream().filter(CaloriesFilter.INSTANCE).mapToInt(CaloriesValue.INSTANCE).sum();
                        Double caloriesCount = Double.valueOf(dateRangeSummaryDto.source.get(FitnessDataType.CALORIES).count);
                        int caloriesSum = caloriesCount.intValue() + caloriesTotal;
                        // The day count stops at now when the range ends in the future.
                        LocalDateTime finalDateEndTime = dateRangeSummaryDto.end.isAfter(LocalDateTime.now())
                                ? LocalDateTime.now() : dateRangeSummaryDto.end;

                        // Whole days between start and the clamped end, plus one; start Monday
                        // 00:00 and end Wednesday 23:59 give 2 whole days and so 3.
                        long numberOfDays = 1 + Duration.between(dateRangeSummaryDto.start, finalDateEndTime).toDays();
                        // daily total (2000 when unknown) spread over the minutes of a day
                        double caloriesPerMinute = (dateRangeSummaryDto.total == null ? 2000.0 : dateRangeSummaryDto.total) / 1440.0;
                        // Unlike the day count, resting minutes run to the start of tomorrow when
                        // the range ends in the future, so today counts as a full day; a range
                        // starting today at 00:00 then gets 1440 minutes, about 2000 calories with
                        // no total.
                        LocalDateTime finalEndTime = dateRangeSummaryDto.end.isAfter(LocalDateTime.now())
                                ? LocalDate.now().plusDays(1L).atStartOfDay() : dateRangeSummaryDto.end;

                        Duration between = Duration.between(dateRangeSummaryDto.start, finalEndTime);

                        // Truncated to an int; in the Monday-to-Wednesday example with no total,
                        // 4319 minutes at 2000/1440 per minute give 5998, and with 900 active
                        // calories the value is (900 + 5998) / 3 = 2299 by long division.
                        int restingCalories = (int) (caloriesPerMinute * between.toMinutes());

                        // daily average unless the range is a single day
                        value = dateRangeSummaryDto.sameDay || numberOfDays <= 0 ?
                                caloriesSum + restingCalories : (caloriesSum + restingCalories) / numberOfDays;
                    }
                } else {
                    // Distance is the filtered item sum plus the DISTANCE source count cast
                    // straight to int.
                    int distancesTotal = dateRangeSummaryDto.items.values.stream().filter(DistanceFilter.INSTANCE).mapToInt(DistanceValue.INSTANCE).sum();
                    value = distancesTotal + ((int) dateRangeSummaryDto.source.get(FitnessDataType.DISTANCE).count);
                }
                // A null goal fails here, before any progress object is built.
                Intrinsics.checkNotNullExpressionValue(goalDto, "goal");
                // The unit is taken from the data type, so progress is reported in that type's
                // unit.
                return new FitnessGoalProgress(dataType, value, goalDto, dataType.unit);
            }
        }
    }

    @Override
    public void accept(Object result) {
        // Kinds 1, 5 and 10 have cases; every other kind treats the target as a
        // ShoppingListFragment.
        switch (this.kind) {
            case 1:
                ProfessionalDashboardActivity activity = (ProfessionalDashboardActivity) this.target;
                Boolean it = (Boolean) result;
                int defaultPage = ProfessionalDashboardActivity.DEFAULT_PAGE;
                Objects.requireNonNull(activity);
                // Unboxing means a null result throws NullPointerException; true opens application
                // preferences with the professional extra set, false does nothing.
                if (it) {
                    Intent putExtra = new Intent(activity, ApplicationPreferencesActivity.class).putExtra("application_preferences_activity.is_professional", true);
                    activity.startActivity(putExtra);
                    return;
                }
                return;
            case 5:
                MeasurementTypeDetailsFragment fragment = (MeasurementTypeDetailsFragment) this.target;
                MeasurementType type = (MeasurementType) result;
                HashMap map = MeasurementTypeDetailsFragment.scopeByIndex;
                NavigationBridge navigationService = fragment.injectedNavigation();
                View requireView = fragment.requireView();
                int code = type.code;
                // Registers, through the navigation bridge on the fragment's current view, a
                // listener carrying the emitted type's numeric code.
                navigationService.addDestinationListener(requireView, new MeasurementTypeListener(code));
                return;
            case 10:
                PatientDashboardWidgetsFragment fragment8 = (PatientDashboardWidgetsFragment) this.target;
                Throwable throwable = (Throwable) result;
                int widgetsDefault = PatientDashboardWidgetsFragment.DEFAULT_INT;
                // Hands the error to the fragment's own error display.
                fragment8.showError(throwable);
                return;
            default:
                ShoppingListFragment fragment9 = (ShoppingListFragment) this.target;
                Boolean bool = (Boolean) result;
                int shoppingListDefault = ShoppingListFragment.DEFAULT_INT;
                Objects.requireNonNull(fragment9);
                // True pops the back stack from the fragment's view; false leaves the screen in
                // place.
                if (bool) {
                    fragment9.injectedNavigation().popBackStack(fragment9.getView());
                }
                return;
        }
    }

    /** Kind 5 observes the measurement type event; events take the accept branch. */
    @Override
    public void onEvent(Object content) {
        accept(content);
    }

    @Override
    public Object apply(Object p0, Object p1, Object p2) {
        // Ignores kind and always treats the target as a RecommendationsViewModel, combining
        // goals, forbidden foods and an id into one contract.
        RecommendationsViewModel this$0 = (RecommendationsViewModel) this.target;
        List nextGoals = (List) p0, forbiddenFoods = (List) p1;
        String belteDorId = (String) p2;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(nextGoals, "nextGoals");
        Intrinsics.checkNotNullExpressionValue(forbiddenFoods, "forbiddenFoods");
        // Both action callbacks are bound to the same view model, so actions taken on the contract
        // route back to it.
        PrimaryActionCallback listener = new PrimaryActionCallback(this$0);

        SecondaryActionCallback listener2 = new SecondaryActionCallback(this$0);
        // The id, though it arrives as the third input, is the first constructor argument.
        return new FoodContract(belteDorId, nextGoals, forbiddenFoods, listener, listener2, 32);
    }

    @Override
    public Object apply(Object o) {
        // Every case returns; any kind without a case falls through to the cursor loop after the
        // switch.
        switch (kind) {
            case 4:
                MeasurementRepositoryImpl measurementRepositoryImpl = (MeasurementRepositoryImpl) target;
                Measurement measurementDto = (Measurement) o;
                // The incoming measurement only supplies the type and date for the DAO lookup;
                // what the DAO finds is returned.
                return measurementRepositoryImpl.preferences.measurementDao.findByTypeOnDate(
                        measurementDto.measurementType, measurementDto.date);

            case 6:
                HandleLikeOnMeasurementWorker worker = (HandleLikeOnMeasurementWorker) target;
                HandleLikeOnMeasurementWorker.NotificationData params2 = (HandleLikeOnMeasurementWorker.NotificationData) o;
                int defaultMeasurementTypeId = HandleLikeOnMeasurementWorker.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(worker, "this$0");
                // Takes a fresh source from the worker's provider on each call and maps its value
                // with an adapter holding the notification data.
                Maybe likeMaybe = new MaybeMap<>(worker.provider.get(), new CallbackAdapter(params2, 5));
                return likeMaybe;

            case 7:
                PatientRepository this$0 = (PatientRepository) target;
                Patient patient = (Patient) o;
                // Stores the patient before making it current; the same object is returned so the
                // stream continues with it.
                this$0.database.patientDao.insertOrReplaceInTx(new Patient[]{patient});
                this$0.setCurrentPatient(patient);
                return patient;


            case 8:
                EnsurePeriodicSyncOfPatientEntitiesWorker ensurePeriodicSyncOfPatientEntitiesWorker = (EnsurePeriodicSyncOfPatientEntitiesWorker) target;
                Long patientId = (Long) o;
                Intrinsics.checkNotNullParameter(ensurePeriodicSyncOfPatientEntitiesWorker, "this$0");
                // Returns a fresh value from the worker's provider for each emitted id.
                return ensurePeriodicSyncOfPatientEntitiesWorker.provider.get();
            case 9:
                // Pairs the fixed date held as target with each emitted list.
                return new Pair<>((LocalDate) target, (List) o);
            case 11:
                HandleLikeOnPhysicalActivityLogWorker handleLikeOnPhysicalActivityLogWorker = (HandleLikeOnPhysicalActivityLogWorker) target;
                Long logId = (Long) o;
                Intrinsics.checkNotNullParameter(handleLikeOnPhysicalActivityLogWorker, "this$0");
                // The liked-at input is optional; when absent likedAtTime stays null, hasLikedAt
                // is false and the repository receives null for the time.
                String likedAt = handleLikeOnPhysicalActivityLogWorker.getInputData().getString("param_activity_liked_at_timestamp");
                LocalDateTime likedAtTime = likedAt == null ? null : com.google.gson.internal.d_2.r(likedAt);
                String logTimeTimestamp = handleLikeOnPhysicalActivityLogWorker.getInputData().getString("param_physical_activity_log_time_timestamp");
                // The log time input is required; a missing value fails here.
                Intrinsics.checkNotNull(logTimeTimestamp);
                LocalDate physicalActivityLogDate = com.google.gson.internal.d_2.r(logTimeTimestamp).toLocalDate();
                boolean hasLikedAt = !(likedAtTime == null);
                PhysicalActivityLogRepository logRepository = handleLikeOnPhysicalActivityLogWorker.logRepository;
                Intrinsics.checkNotNullExpressionValue(logId, "id");
                Maybe loadedLog = logRepository.getByDate(logId, likedAtTime == null ? null : com.google.gson.internal.d_2.z(likedAtTime));
                SwitchResultConsumer resultConsumer = new SwitchResultConsumer(physicalActivityLogDate, hasLikedAt);
                Objects.requireNonNull(loadedLog);
                // The loaded log is mapped together with the log date and the liked flag.
                Maybe wrappedMaybe = new MaybeMap<>(loadedLog, resultConsumer);
                int id = (int) logId.longValue();
                Intrinsics.checkNotNullExpressionValue(physicalActivityLogDate, "physicalActivityLogDate");
                // If the lookup completes empty, notification data built from the id, date and
                // flag is emitted instead, so the result always carries a value.
                return wrappedMaybe.defaultIfEmpty(new HandleLikeOnPhysicalActivityLogWorker.NotificationData(id, physicalActivityLogDate, hasLikedAt));
            case 12:
                app.di.AppointmentNotificationScheduler scheduler = (app.di.AppointmentNotificationScheduler) target;
                Boolean it = (Boolean) o;
                Intrinsics.checkNotNullParameter(scheduler, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "notificationsEnabled");
                Completable completable;
                // Unboxing a null flag throws; false returns the empty Completable, which
                // completes at once without loading reminders.
                if (it) {
                    ReminderRepository repository = scheduler.reminderSource.repository;
                    LocalDateTime now = LocalDateTime.now();
                    Intrinsics.checkNotNullExpressionValue(now, "now()");
                    Single reminders = repository.loadFrom(now);
                    ReminderListFilter filter = ReminderListFilter.INSTANCE;
                    Objects.requireNonNull(reminders);
                    // Reminders from now on are filtered on the computation scheduler rather than
                    // the calling thread.
                    Single filtered = new SingleFlatMap<>(reminders, filter).subscribeOn(Schedulers.computation());
                    ReminderCallback callback = new ReminderCallback(scheduler, 8);
                    Completable scheduled = new SingleFlatMapCompletable<>(filtered, callback);
                    ReminderAction action = new ReminderAction(scheduler, 1);
                    // The final action runs only after every filtered reminder has been scheduled,
                    // and is skipped if scheduling errors.
                    completable = scheduled.andThen(new CompletableFromAction(action));
                } else {
                    completable = CompletableEmpty.INSTANCE;
                }
                return completable;
            case 15:
                WaterIntakeLogRepositoryImpl waterIntakeLogRepositoryImpl = (WaterIntakeLogRepositoryImpl) target;
                List list = (List) o;
                // -1 marks that no sync time was stored; any other value, including 0, becomes a
                // Date, so 0 maps to the epoch and -1 to null.
                long lastWaterIntakeLogUpdatedAtTime = waterIntakeLogRepositoryImpl.preferences.getLong("latest_water_intake_log_updated_at_from_sync", -1L);
                return new WaterIntakeLogSyncMultipleResources(list, lastWaterIntakeLogUpdatedAtTime != -1 ? new Date(lastWaterIntakeLogUpdatedAtTime) : null);
        }
        CursorUtils cursorUtils = (CursorUtils) target;
        Cursor cursor = (Cursor) o;
        ColumnType columnType = CursorUtils.COLUMN_TYPE;
        Objects.requireNonNull(cursorUtils);
        // Reads column 0 as the row id and column 1 as a string and marks each row failed with
        // MAX_RETRIES_REACHED; an empty cursor marks nothing.
        while (cursor.moveToNext()) {
            int rowId = cursor.getInt(0);
            cursorUtils.markFailed(rowId, JobState.FailureReason.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }
}
