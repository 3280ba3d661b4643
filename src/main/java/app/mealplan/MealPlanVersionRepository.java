package app.mealplan;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import mealplan.view.MealPlanVersion;

/**
 * Meal plan versions looked up by id (adapters2.CallbackAdapter kind 2 checks a version is still
 * stored before the diary reminder).
 */
public interface MealPlanVersionRepository {
    /** The stored versions with this id: one, or none when it was removed. */
    Observable<List<MealPlanVersion>> findById(long versionId);
}
