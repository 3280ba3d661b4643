/*
 * Filters a list of meal plans into a new list in input order, as an RxJava function; one shared
 * instance serves every call since it holds no state.
 */
package notificationmappers;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;
import mealplan.MealPlan;

/**
 * The meal plans whose reminders are scheduled: the published ones (not drafts) that have begun.
 */
public final class ActiveMealPlanMapper implements Function<Object, Object> {
    public static final ActiveMealPlanMapper INSTANCE = new ActiveMealPlanMapper();

    private ActiveMealPlanMapper() {
    }

    @Override
    public Object apply(Object mealPlans) {
        // Read once per call, so every plan in one list is judged against the same day.
        LocalDate today = LocalDate.now();
        List<MealPlan> active = new ArrayList<>();
        for (Object item : (List<?>) mealPlans) {
            MealPlan mealPlan = (MealPlan) item;
            // A missing begin date counts as begun; a plan beginning today is kept, one beginning
            // tomorrow is dropped.
            if (!mealPlan.draft && (mealPlan._beginDate == null || !mealPlan._beginDate.isAfter(today))) {
                active.add(mealPlan);
            }
        }
        return active;
    }
}
