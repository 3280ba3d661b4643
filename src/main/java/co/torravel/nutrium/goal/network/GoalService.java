/*
 * Declares the Retrofit call that fetches a patient's goals as an RxJava Observable.
 */
package co.torravel.nutrium.goal.network;

import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface GoalService {
        String PUBLIC_API_PATIENT_GOALS = "/v2/patients/{patient}/goals";

        /**
         * patientId fills the {patient} segment, so 42 requests /v2/patients/42/goals with a JSON
         * Accept header.
         */
        @GET(PUBLIC_API_PATIENT_GOALS)
        @Headers("Accept: application/json")
        Observable<RestResponse<List<RestElement<GoalAttributes, GoalRelationships>>>> index(
            @Path("patient") long patientId
        );
    }
