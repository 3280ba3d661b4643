package co.torravel.nutrium.goal.network;

import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import java.util.List;

import rxjava.Observable;

import retrofit.GET;
import retrofit.Headers;
import retrofit.Path;

public interface GoalService {
        /**
         * The {patient} placeholder is filled from patientId.
         */
        String PUBLIC_API_PATIENT_GOALS = "/v2/patients/{patient}/goals";

        @GET(PUBLIC_API_PATIENT_GOALS)
        @Headers("Accept: application/json")
        Observable<RestResponse<List<RestElement<GoalAttributes, GoalRelationships>>>> index(
            @Path("patient") long patientId
        );
    }
