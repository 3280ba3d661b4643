/*
 * Declares the Retrofit calls for a patient's meal plans: searches by date range or by version
 * ids, the latest update time, and the draft plan, each returning an RxJava Single of the parsed
 * response. Each path fills {patient} from the patient id argument, and the paths are kept in the
 * companion's constants.
 */
package co.torravel.nutrium.mealplans.network

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.Date

interface MealPlanService {
    /**
     * Both search calls share one path, and only their query parameters choose between an interval
     * and a list of version ids.
     */
    @Headers("Accept: application/json")
    @GET(PUBLIC_API_PATIENT_MEAL_PLANS_SEARCH)
    fun searchByDateRange(
        @Path("patient") patient: Long,
        @Query("interval_start") intervalStart: Date,
        @Query("interval_end") intervalEnd: Date,
        @Query("remove_meal_nutrition_information") removeMealNutritionInformation: Boolean
    ): Single<MealPlansResponse>

    /**
     * All the ids go as one string query value; with encoded = false Retrofit URL-encodes it, so
     * separators inside the string are escaped.
     */
    @Headers("Accept: application/json")
    @GET(PUBLIC_API_PATIENT_MEAL_PLANS_SEARCH)
    fun searchByMealPlanVersions(
        @Path("patient") patient: Long,
        @Query(encoded = false, value = "meal_plan_version_ids") mealPlanVersionIds: String,
        @Query("remove_meal_nutrition_information") removeMealNutritionInformation: Boolean
    ): Single<MealPlansResponse>

    @Headers("Accept: application/json")
    @GET(PUBLIC_API_PATIENT_MEAL_PLANS_LATEST_UPDATED_AT)
    fun getMealPlansLatestUpdateAt(
        @Path("patient") patient: Long
    ): Single<LatestUpdatedAtResponse>

    @Headers("Accept: application/json")
    @GET(PUBLIC_API_PATIENT_MEAL_PLAN_DRAFT)
    fun getPridaVel(
        @Path("patient") patient: Long,
        @Query("remove_meal_nutrition_information") removeMealNutritionInformation: Boolean
    ): Single<SingleMealPlanResponse>

    companion object {
        private const val PUBLIC_API_PATIENT_MEAL_PLANS =
            "/v2/patients/{patient}/meal_plans"
        private const val PUBLIC_API_PATIENT_MEAL_PLANS_SEARCH =
            "/v2/patients/{patient}/meal_plans/search"
        private const val PUBLIC_API_PATIENT_MEAL_PLANS_LATEST_UPDATED_AT =
            "/v2/patients/{patient}/meal_plans/latest_updated_at"
        private const val PUBLIC_API_PATIENT_MEAL_PLAN_DRAFT =
            "/v2/patients/{patient}/meal_plans/draft"
    }
}
