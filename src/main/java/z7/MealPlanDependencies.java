package z7;

import app.callbacks5.MealPlanRepository;

/**
 * What the meal plan reminder chain reads (adapters2.DispatchingAdapter kind 3 and
 * MealPlanReminderCallback): the meal plan store.
 */
public final class MealPlanDependencies {
    public final MealPlanRepository mealPlanRepository;

    public MealPlanDependencies(MealPlanRepository mealPlanRepository) {
        this.mealPlanRepository = mealPlanRepository;
    }
}
