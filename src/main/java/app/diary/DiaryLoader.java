/*
 * Decides what to do for a day once the stored diary lookup has finished, and receives that lookup
 * as a materialized Notification. A found diary with a meal plan version goes on to check that
 * version locally and, through MappingFunction, to fetch and store what is missing. A found diary
 * without a version needs nothing. With no diary, createIfMissing chooses between creating one
 * through DiaryDateMapper and passing the day's meal plan to MultiTaskHandler.
 */
package app.diary;

import app.privavex.PrivaVexEntity;
import app.di.MappingFunction;
import app.notifications.CallbackDispatcher;
import app.callbacks5.ScheduleRepository;
import pridavel.MultiTaskHandler;
import reactive.OptionalValue;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.util.Objects;

public final class DiaryLoader implements io.reactivex.rxjava3.functions.Function {
    public final PrivaVexDayFlowProvider provider;
    public final LocalDateTime dateTime;
    public final boolean createIfMissing;

    @Override
    public final Object apply(Object obj) {
        io.reactivex.rxjava3.core.Notification notification = (io.reactivex.rxjava3.core.Notification) obj;
        // getValue is null both when the lookup was empty and when it failed, so a failed lookup
        // takes the same path as a missing diary.
        PrivaVexEntity privaVex = (PrivaVexEntity) notification.getValue();
        io.reactivex.rxjava3.core.Completable completable;
        if (privaVex != null) {
            // An existing diary is only processed when it belongs to a meal plan version.
            if (privaVex.mealPlanVersionId != null) {
                PrivaVexCallable callable = new PrivaVexCallable(privaVex);
                io.reactivex.rxjava3.core.Maybe fromCallable = io.reactivex.rxjava3.core.Maybe.fromCallable(callable);
                // the diary's meal plan version as stored on the device, if it is
                CallbackDispatcher resultFunction = new CallbackDispatcher(provider, 4);
                io.reactivex.rxjava3.core.Maybe mapped = fromCallable.flatMap(resultFunction);
                // defaultIfEmpty makes the mapping function run with an empty OptionalValue when
                // no stored version is found, instead of the stream completing without it.
                io.reactivex.rxjava3.core.Single stored = mapped.map(OptionalValue::of).defaultIfEmpty(OptionalValue.empty());
                // when it is not (a published plan's version), the meal plans of the diaries
                // around the day are fetched and stored with their meals
                MappingFunction mappingFunction = new MappingFunction(provider, privaVex, 1);
                completable = stored.flatMapCompletable(mappingFunction);
            } else {
                completable = io.reactivex.rxjava3.core.Completable.complete();
            }
        } else if (createIfMissing) {
            io.reactivex.rxjava3.core.Maybe patientId = provider.patientManager.getCurrentId();
            DiaryDateMapper mapper = new DiaryDateMapper(provider, dateTime);
            Objects.requireNonNull(patientId);
            // With no current patient the Maybe is empty, and the completable finishes without
            // creating a diary.
            completable = patientId.flatMapCompletable(mapper);
        } else {
            ScheduleRepository mealPlanManager = provider.mealPlanManager;
            LocalDate date = dateTime.toLocalDate();
            io.reactivex.rxjava3.core.Maybe mealPlan = mealPlanManager.findMealPlan(date);
            Objects.requireNonNull(mealPlan);
            // Materialized so that MultiTaskHandler also receives empty or failed lookups as a
            // Notification.
            io.reactivex.rxjava3.core.Single materialized = mealPlan.materialize();
            MultiTaskHandler handler = new MultiTaskHandler(provider, dateTime, 1);
            completable = materialized.flatMapCompletable(handler);
        }
        return completable;
    }

    public DiaryLoader(PrivaVexDayFlowProvider provider, LocalDateTime dateTime, boolean createIfMissing) {
        this.provider = provider;
        this.dateTime = dateTime;
        this.createIfMissing = createIfMissing;
    }
}
