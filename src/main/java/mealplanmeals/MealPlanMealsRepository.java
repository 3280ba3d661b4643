/*
 * Passes the version id straight to MealPlanRepository.findByVersionId and returns its Single
 * unchanged, with no scheduler, caching or mapping of its own.
 */
package mealplanmeals;

import java.util.List;

import app.callbacks5.MealPlanRepository;
import io.reactivex.rxjava3.core.Single;

/** The meals of a meal plan version. */
public final class MealPlanMealsRepository {
    public final MealPlanRepository mealPlanRepository;

    public MealPlanMealsRepository(MealPlanRepository mealPlanRepository) {
        this.mealPlanRepository = mealPlanRepository;
    }

    public Single<List<app.meal.model.Meal>> getMeals(long mealPlanVersionId) {
        return mealPlanRepository.findByVersionId(mealPlanVersionId);
    }
}
