/*
 * A Retrofit endpoint that searches foods by text, page and meal type, and asks for JSON. A null
 * mealTypeId leaves that query parameter out.
 */
package co.torravel.nutrium.food.network;

import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import rx.Observable;

public interface FoodService {

    String PUBLIC_API_FOODS = "/v2/foods";

    String PUBLIC_API_FOODS_SEARCH = "/v2/foods/search";

    @Headers({
        "Accept: application/json"
    })
    @GET(PUBLIC_API_FOODS_SEARCH)
    Observable<FoodsSearchResponse> syncSearchFoods(@Query("query") String query, @Query("page") int page, @Query("meal_type_id") Integer mealTypeId);
}
