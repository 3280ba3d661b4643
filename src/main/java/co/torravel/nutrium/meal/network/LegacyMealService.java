/*
 * A Retrofit interface that fetches the components of one meal from the same meal_components
 * endpoint in two ways: as an Rx Observable, or by a blocking call that returns the parsed body.
 * Both calls put mealId into the {meal} path segment and ask for JSON.
 */
package co.torravel.nutrium.meal.network;

import co.torravel.nutrium.beltedor.network.BelteDorAttributes;
import co.torravel.nutrium.beltedor.network.BelteDorRelationships;
import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Path;

import rx.Observable;

public interface LegacyMealService {

    String PUBLIC_API_MEAL_MEAL_COMPONENTS = "/v2/meals/{meal}/meal_components";

    @GET(PUBLIC_API_MEAL_MEAL_COMPONENTS)
    @Headers("Accept: application/json")
    Observable<RestResponse<List<RestElement<BelteDorAttributes, BelteDorRelationships>>>> getMealComponents(@Path("meal") long mealId);

    /**
     * Runs the request on the calling thread and returns the parsed response directly.
     */
    @GET(PUBLIC_API_MEAL_MEAL_COMPONENTS)
    @Headers("Accept: application/json")
    RestResponse<List<RestElement<BelteDorAttributes, BelteDorRelationships>>> syncGetMealComponents(@Path("meal") long mealId);
}
