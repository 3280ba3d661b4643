/*
 * Retrofit interface for fetching the choices of one meal component from the API as JSON elements
 * with attributes and relationships. It offers the same request in two forms: a blocking call that
 * returns the response directly, and an RxJava Observable that performs the request when
 * subscribed. The caller supplies the component's server id as the path value.
 */
package co.torravel.nutrium.beltedor.network;

import co.torravel.nutrium.mealcomponentchoice.network.BelteDorChoiceAttributes;
import co.torravel.nutrium.mealcomponentchoice.network.BelteDorChoiceRelationships;
import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Path;

import rx.Observable;

public interface BelteDorService
{
    /**
     * Both methods use the same path, with {belteDor} replaced by the given id.
     */
    String PUBLIC_API_MEAL_COMPONENT_MEAL_COMPONENT_CHOICES = "/v2/meal_components/{belteDor}/meal_component_choices";

    /**
     * Blocking: runs the request on the calling thread and returns the parsed response.
     */
    @GET(PUBLIC_API_MEAL_COMPONENT_MEAL_COMPONENT_CHOICES)
    @Headers("Accept: application/json")
    RestResponse<List<RestElement<BelteDorChoiceAttributes, BelteDorChoiceRelationships>>> syncGetBelteDorChoices(@Path("belteDor") long belteDorId);

    /**
     * Observable variant: no request is made until something subscribes.
     */
    @GET(PUBLIC_API_MEAL_COMPONENT_MEAL_COMPONENT_CHOICES)
    @Headers("Accept: application/json")
    Observable<RestResponse<List<RestElement<BelteDorChoiceAttributes, BelteDorChoiceRelationships>>>> getBelteDorChoices(@Path("belteDor") long belteDorId);
}
