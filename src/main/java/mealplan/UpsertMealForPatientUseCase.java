package mealplan;

import app.meal.model.Meal;
import app.meal2.MealManager;
import io.reactivex.Single;

/**
 * Fetches one meal of a patient's meal plan version from the server and stores it over the local
 * copy (app.dispatch2.ModalFunction default kind, from the PridaVel screen).
 */
public final class UpsertMealForPatientUseCase {
    public final MealManager mealManager;

    public UpsertMealForPatientUseCase(MealManager mealManager) {
        this.mealManager = mealManager;
    }

    public Single<Meal> execute(long patientId, long mealId, long mealPlanVersionId) {
        return mealManager.fetchMeal(patientId, mealId, mealPlanVersionId);
    }
}
