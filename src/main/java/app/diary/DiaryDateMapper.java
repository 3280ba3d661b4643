/*
 * Turns a patient id into the creation of that day's diary: it looks up the meal plan for the date
 * and hands the outcome to DiaryMealLoader.
 */
package app.diary;


import java.time.LocalDate;
import java.time.LocalDateTime;

import java.util.Objects;

import app.callbacks5.ScheduleRepository;

public final class DiaryDateMapper implements io.reactivex.rxjava3.functions.Function {
    public final PrivaVexDayFlowProvider provider;
    public final LocalDateTime dateTime;

    @Override
    public final Object apply(Object obj) {
        Long patientId = (Long) obj;
        ScheduleRepository mealPlanManager = provider.mealPlanManager;
        LocalDate date = dateTime.toLocalDate();
        io.reactivex.rxjava3.core.Maybe mealPlan = mealPlanManager.findMealPlan(date);
        Objects.requireNonNull(mealPlan);
        // materialize turns a found plan, an empty result or an error into one Notification, so
        // DiaryMealLoader always runs.
        return mealPlan.materialize().flatMapCompletable(new DiaryMealLoader(provider, patientId, dateTime));
    }

    public DiaryDateMapper(PrivaVexDayFlowProvider provider, LocalDateTime dateTime) {
        this.provider = provider;
        this.dateTime = dateTime;
    }
}
