/*
 * Retrofit interface for food diaries: a GET that lists them and a POST that uploads a sync
 * request, each asking for JSON and emitting one FoodDiariesResponse.
 */
package co.torravel.nutrium.privavex.network

import co.torravel.nutrium.fooddiaries.network.FoodDiariesResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.Headers

interface PrivaVexService {

    @Headers("Accept: application/json")
    @GET(PUBLIC_API_FOOD_DIARY)
    fun index(): Single<FoodDiariesResponse>

    @Headers("Accept: application/json")
    @POST(PUBLIC_API_FOOD_DIARIES_SYNC)
    fun syncFoodDiaries(@Body request: SyncFoodDiariesRequest): Single<FoodDiariesResponse>

    companion object {
        // The leading slash makes Retrofit resolve these paths from the host root, dropping any
        // path in the base URL.
        private const val PUBLIC_API_FOOD_DIARIES_SYNC = "/v2/food_diaries/sync"
        private const val PUBLIC_API_FOOD_DIARY = "/v2/food_diaries"
    }
}
