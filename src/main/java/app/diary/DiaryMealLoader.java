package app.diary;

import mealplan.MealPlan;
import app.callbacks5.ScheduleRepository;

import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * Creates a food diary for a patient, starting from the meal plan's begin date when one is known.
 */
public final class DiaryMealLoader implements wm.h_2 {
    public final Object provider;
    public final Object patientId;
    public final Object dateTime;

    @Override
    public final Object apply(Object obj) {
        PrivaVexDayFlowProvider provider = (PrivaVexDayFlowProvider) this.provider;
        Long patientId = (Long) this.patientId;
        LocalDateTime dateTime = (LocalDateTime) this.dateTime;
        vm.i_2 notification = (vm.i_2) obj;
        MealPlan mealPlan = (MealPlan) notification.a();
        LocalDate beginDate;
        LocalDateTime mealPlanStart;
        // A missing plan or a plan without a begin date gives a null start, which is passed on to
        // createPrivaVex as is.
        if (mealPlan != null && (beginDate = mealPlan.beginDate) != null) {
            // For example, a begin date of 2 March gives a start at midnight on 2 March.
            mealPlanStart = beginDate.atStartOfDay();
        } else {
            mealPlanStart = null;
        }
        ScheduleRepository mealPlanManager = provider.mealPlanManager;
        return vm.a_2.j(mealPlanManager.createPrivaVex(patientId, mealPlanStart, dateTime));
    }

    public DiaryMealLoader(Object provider, Object patientId, Object dateTime) {
        this.provider = provider;
        this.patientId = patientId;
        this.dateTime = dateTime;
    }
}
