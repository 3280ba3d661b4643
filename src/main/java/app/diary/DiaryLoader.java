package app.diary;

import app.privavex.PrivaVexEntity;
import app.callbacks5.ScheduleRepository;
import pridavel.MultiTaskHandler;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.util.Objects;

/**
 * Decides what to do with the diary held in the incoming notification: process it, create one, or
 * handle the no-diary case without creating.
 */
public final class DiaryLoader implements io.reactivex.rxjava3.functions.Function {
    public final PrivaVexDayFlowProvider provider;
    public final LocalDateTime dateTime;
    public final boolean createIfMissing;

    @Override
    public final Object apply(Object obj) {
        io.reactivex.rxjava3.core.Notification notification = (io.reactivex.rxjava3.core.Notification) obj;
        PrivaVexEntity privaVex = (PrivaVexEntity) notification.getValue();
        io.reactivex.rxjava3.core.Completable completable;
        if (privaVex != null) {
            // An existing diary is only processed when it belongs to a meal plan version.
            if (privaVex.mealPlanVersionId != null) {
                PrivaVexCallable callable = new PrivaVexCallable(privaVex);
                // the diary and its meal plan version are stored: reading the version id is all
                // the load needs
                io.reactivex.rxjava3.core.Maybe fromCallable = io.reactivex.rxjava3.core.Maybe.fromCallable(callable);
                io.reactivex.rxjava3.core.Single materialized = fromCallable.materialize();
                completable = materialized.ignoreElement();
            } else {
                // A diary without a meal plan version completes at once with nothing to do.
                completable = io.reactivex.rxjava3.core.Completable.complete();
            }
        } else if (createIfMissing) {
            io.reactivex.rxjava3.core.Maybe patientId = provider.patientManager.getCurrentId();
            DiaryDateMapper mapper = new DiaryDateMapper(provider, dateTime);
            Objects.requireNonNull(patientId);
            completable = patientId.flatMapCompletable(mapper);
        } else {
            ScheduleRepository mealPlanManager = provider.mealPlanManager;
            LocalDate date = dateTime.toLocalDate();
            io.reactivex.rxjava3.core.Maybe mealPlan = mealPlanManager.findMealPlan(date);
            Objects.requireNonNull(mealPlan);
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
