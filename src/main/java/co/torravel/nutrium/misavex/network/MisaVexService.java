/*
 * Declares the Retrofit GET that fetches a patient's forbidden foods as an RxJava Observable of
 * REST elements.
 */
package co.torravel.nutrium.misavex.network;

import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface MisaVexService {
    String PUBLIC_API_PATIENT_FORBIDDEN_FOODS = "/v2/patients/{patient}/forbidden_foods";

    /**
     * patientId fills {patient}, so 7 requests /v2/patients/7/forbidden_foods; unlike the goals
     * call, this one declares no Accept header.
     */
    @GET(PUBLIC_API_PATIENT_FORBIDDEN_FOODS)
    Observable<RestResponse<List<RestElement<MisaVexAttributes, MisaVexRelationships>>>> index(
            @Path("patient") long patientId
    );
}
