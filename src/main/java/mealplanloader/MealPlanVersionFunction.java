package mealplanloader;

import io.reactivex.rxjava3.functions.Function;
import mealplan.MealPlan;

/** The meal plan found for a version, as it was stored. */
public final class MealPlanVersionFunction implements Function<Object, MealPlan> {
    public static final MealPlanVersionFunction INSTANCE = new MealPlanVersionFunction();

    private MealPlanVersionFunction() {
    }

    @Override
    public MealPlan apply(Object mealPlan) {
        return (MealPlan) mealPlan;
    }
}
