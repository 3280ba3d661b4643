package mealplanloader;

import app.callbacks5.ScheduleRepository;
import auth.TaggedCallback;
import io.reactivex.rxjava3.core.Maybe;
import mealplan.MealPlan;
import mealplan.view.MealPlanVersion;

/**
 * Finds the meal plan a version belongs to (auth.TaggedCallback kind 3 does the lookup).
 */
public final class MealPlanVersionLoader {
    public final ScheduleRepository mealPlanRepository;

    public MealPlanVersionLoader(ScheduleRepository mealPlanRepository) {
        this.mealPlanRepository = mealPlanRepository;
    }

    /** The meal plan of the version; empty when it is not stored. */
    @SuppressWarnings("unchecked")
    public Maybe<MealPlan> loadMealPlan(MealPlanVersion version) {
        return (Maybe<MealPlan>) new TaggedCallback(this, 3).apply(version);
    }
}
