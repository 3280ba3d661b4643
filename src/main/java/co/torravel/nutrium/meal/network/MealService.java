package co.torravel.nutrium.meal.network;

import app.meal.model.Meal;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

/**
 * One meal of a meal plan version, answered as the meal itself. Its caller (MealManagerImpl)
 * works with RxJava 2, so the call is an io.reactivex.Single.
 */
public interface MealService {

    String PUBLIC_API_PATIENT_MEAL_PLAN_VERSION_MEAL =
        "/v2/patients/{patient}/meal_plan_versions/{meal_plan_version}/meals/{meal}";

    @GET(PUBLIC_API_PATIENT_MEAL_PLAN_VERSION_MEAL)
    @Headers("Accept: application/json")
    Single<Meal> getMeal(@Path("patient") long patientId,
                         @Path("meal_plan_version") long mealPlanVersionId,
                         @Path("meal") long mealId);
}
