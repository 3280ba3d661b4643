/*
 * Retrofit interface for the two consent endpoints. Each method POSTs a SelsaRoRequest as a JSON
 * body and returns an RxJava Observable of the parsed response. Retrofit resolves the paths
 * against the client's endpoint.
 */
package co.torravel.nutrium.selsaro.network;

import retrofit.http.Body;
import retrofit.http.Headers;
import retrofit.http.POST;

import rx.Observable;

public interface SelsaRoService {

    String PUBLIC_API_PATIENT_CONSENTS = "/v2/patient_consents";
    String PUBLIC_API_PATIENT_CONSENTS_ACCEPT = PUBLIC_API_PATIENT_CONSENTS + "/accept";
    /**
     * The reject call posts to "/v2/patient_consents/remove".
     */
    String PUBLIC_API_PATIENT_CONSENTS_REJECT = PUBLIC_API_PATIENT_CONSENTS + "/remove";

    @POST(PUBLIC_API_PATIENT_CONSENTS_ACCEPT)
    @Headers({"Accept: application/json"})
    Observable<AcceptSelsaRoResponse> acceptSelsaRo(@Body SelsaRoRequest request);

    /**
     * The server answers a removal with a list of consents, unlike accept, which returns a single
     * one.
     */
    @POST(PUBLIC_API_PATIENT_CONSENTS_REJECT)
    @Headers({"Accept: application/json"})
    Observable<RemoveSelsaRoResponse> removeSelsaRo(@Body SelsaRoRequest request);
}
