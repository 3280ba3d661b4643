package co.torravel.nutrium.privavex.network

import co.torravel.nutrium.fooddiaries.network.FoodDiariesResponse
import vm.o_2
import wu.a_2
import wu.f_2
import wu.k_2

interface PrivaVexService {

    @k_2("Accept: application/json")
    @f_2(PUBLIC_API_FOOD_DIARY)
    fun index(): o_2<FoodDiariesResponse>

    /**
     * Posts local changes and receives the server's food diaries in the same response type as
     * index.
     */
    @k_2("Accept: application/json")
    @wu.o_2(PUBLIC_API_FOOD_DIARIES_SYNC)
    fun syncFoodDiaries(@a_2 request: SyncFoodDiariesRequest): o_2<FoodDiariesResponse>

    companion object {
        // Relative paths, resolved against the client's base URL.
        private const val PUBLIC_API_FOOD_DIARIES_SYNC = "/v2/food_diaries/sync"
        private const val PUBLIC_API_FOOD_DIARY = "/v2/food_diaries"
    }
}
