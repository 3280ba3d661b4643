package mealplan;

import app.meal.model.Meal;
import app.meal2.MealManager;
import io.reactivex.rxjava3.core.Single;

/**
 * Fetches one meal of a patient's meal plan version from the server and stores it over the local
 * copy (app.dispatch2.ModalFunction default kind, from the PridaVel screen). MealManager answers
 * with RxJava 2, the screen's chain is RxJava 3: the meal is handed over as a Reactive Streams
 * publisher.
 */
public final class UpsertMealForPatientUseCase {
    public final MealManager mealManager;

    public UpsertMealForPatientUseCase(MealManager mealManager) {
        this.mealManager = mealManager;
    }

    public Single<Meal> execute(long patientId, long mealId, long mealPlanVersionId) {
        return Single.fromPublisher(mealManager.fetchMeal(patientId, mealId, mealPlanVersionId).toFlowable());
    }
}
