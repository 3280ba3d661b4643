/*
 * Declares the Retrofit endpoint that fetches a patient's physical activity goals as a list of
 * REST elements typed with the goal attributes and relationships classes.
 */
package co.torravel.nutrium.physicalactivitygoal.network;

import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

import io.reactivex.rxjava3.core.Single;

public interface PhysicalActivityGoalService {

    /**
     * Retrofit fills {patient} from idPatient; for id 42 the path becomes
     * /v2/patients/42/physical_activity_goals.
     */
    String PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_GOALS = "/v2/patients/{patient}/physical_activity_goals";

    /**
     * The Single emits one parsed response, or an error if the call fails.
     */
    @GET(PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_GOALS)
    @Headers("Accept: application/json")
    Single<RestResponse<List<RestElement<PhysicalActivityGoalAttributes, PhysicalActivityGoalRelationships>>>>
    getPhysicalActivityGoals(
            @Path("patient") long idPatient);

}
