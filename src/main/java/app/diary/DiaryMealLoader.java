/*
 * Creates the food diary for a patient and day once that day's meal plan lookup has finished,
 * using the plan's begin date as the start.
 */
package app.diary;

import mealplan.MealPlan;
import app.callbacks5.ScheduleRepository;

import java.time.LocalDate;
import java.time.LocalDateTime;

public final class DiaryMealLoader implements io.reactivex.rxjava3.functions.Function {
    public final Object provider;
    public final Object patientId;
    public final Object dateTime;

    @Override
    public final Object apply(Object obj) {
        // The fields are typed Object and cast here, so values of other types throw
        // ClassCastException on each call.
        PrivaVexDayFlowProvider provider = (PrivaVexDayFlowProvider) this.provider;
        Long patientId = (Long) this.patientId;
        LocalDateTime dateTime = (LocalDateTime) this.dateTime;
        io.reactivex.rxjava3.core.Notification notification = (io.reactivex.rxjava3.core.Notification) obj;
        MealPlan mealPlan = (MealPlan) notification.getValue();
        LocalDate beginDate;
        LocalDateTime mealPlanStart;
        // A missing plan or a plan without a begin date gives a null start, which is passed on to
        // createPrivaVex as is.
        if (mealPlan != null && (beginDate = mealPlan._beginDate) != null) {
            // A plan that begins on day D gives a start of D at 00:00; a failed lookup also has a
            // null notification value and so gets a null start.
            mealPlanStart = beginDate.atStartOfDay();
        } else {
            mealPlanStart = null;
        }
        ScheduleRepository mealPlanManager = provider.mealPlanManager;
        // fromSingle drops the created value and passes on only completion or the error.
        return io.reactivex.rxjava3.core.Completable.fromSingle(mealPlanManager.createPrivaVex(patientId, mealPlanStart, dateTime));
    }

    public DiaryMealLoader(Object provider, Object patientId, Object dateTime) {
        this.provider = provider;
        this.patientId = patientId;
        this.dateTime = dateTime;
    }
}
