/*
 * Declares one Retrofit call for the activity catalogue: a GET on the path constant that asks for
 * JSON and parses the body into a response wrapping a list of activity elements, each pairing
 * attributes with empty relationships.
 */
package co.torravel.nutrium.physicalactivity.network;

import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * The physical activity catalogue; fetched when SystemService reports a newer database version.
 */
public interface PhysicalActivityService {

    String PUBLIC_API_PHYSICAL_ACTIVITIES = "/v2/physical_activities";

    @GET(PUBLIC_API_PHYSICAL_ACTIVITIES)
    @Headers("Accept: application/json")
    Single<RestResponse<List<RestElement<PhysicalActivityAttributes, PhysicalActivityRelationships>>>> getPhysicalActivities();
}
