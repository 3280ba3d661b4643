/*
 * Retrofit 1 interface for the privacy policy consent endpoints, returning RxJava 1 Observables of
 * ConsentResponse. Both paths extend /v2/consents, which gives /v2/consents/accept_privacy_policy
 * and /v2/consents/decline_privacy_policy.
 */
package co.torravel.nutrium.privacypolicy.network;

import retrofit.http.Body;
import retrofit.http.Headers;
import retrofit.http.POST;

import rx.Observable;

public interface ConsentService {

    String PUBLIC_API_CONSENTS = "/v2/consents";
    String PUBLIC_API_CONSENTS_ACCEPT_PRIVACY_POLICY =
            PUBLIC_API_CONSENTS + "/accept_privacy_policy";
    String PUBLIC_API_CONSENTS_DECLINE_PRIVACY_POLICY =
            PUBLIC_API_CONSENTS + "/decline_privacy_policy";

    @POST(PUBLIC_API_CONSENTS_ACCEPT_PRIVACY_POLICY)
    @Headers("Accept: application/json")
    Observable<ConsentResponse> acceptPrivacyPolicy(
            @Body AcceptPrivacyPolicyConsentRequest request);

    /**
     * Decline posts no body, while accept sends an AcceptPrivacyPolicyConsentRequest.
     */
    @POST(PUBLIC_API_CONSENTS_DECLINE_PRIVACY_POLICY)
    @Headers("Accept: application/json")
    Observable<ConsentResponse> declinePrivacyPolicy();
}
