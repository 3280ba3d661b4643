/*
 * Retrofit interface whose index call fetches one patient's water intake goals as a list of REST
 * elements, emitted through an RxJava Observable.
 */
package co.torravel.nutrium.waterintakegoal.network;

import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface WaterIntakeGoalService {
    String PUBLIC_API_PATIENT_WATER_INTAKE_GOALS = "/v2/patients/{patient}/water_intake_goals";

    /**
     * The {patient} placeholder in the path is filled with the patientId argument.
     */
    @Headers({"Accept: application/json"})
    @GET(PUBLIC_API_PATIENT_WATER_INTAKE_GOALS)
    Observable<RestResponse<List<RestElement<WaterIntakeGoalAttributes, WaterIntakeGoalRelationships>>>> index(@Path(
        "patient") long patientId);
}
