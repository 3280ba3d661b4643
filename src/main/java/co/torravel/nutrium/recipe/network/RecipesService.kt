/*
 * Declares a Retrofit endpoint that fetches one patient's recipes as JSON, returned as an RxJava
 * Single of REST elements.
 */
package co.torravel.nutrium.recipe.network

import co.torravel.nutrium.mealplan.network.RecipeRelationships
import co.torravel.nutrium.util.restclient.response.RestElement
import co.torravel.nutrium.util.restclient.response.RestResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface RecipesService {

    @Headers("Accept: application/json")
    @GET(PUBLIC_API_PATIENT_RECIPES)
    fun index(@Path("patient") patientId: Long):
        Single<RestResponse<List<RestElement<RecipeAttributes, RecipeRelationships>>>>

    companion object {
        // The {patient} segment is filled from index's patientId, so patient 42 gives
        // /v2/patients/42/recipes.
        private const val PUBLIC_API_PATIENT_RECIPES = "/v2/patients/{patient}/recipes"
    }
}
