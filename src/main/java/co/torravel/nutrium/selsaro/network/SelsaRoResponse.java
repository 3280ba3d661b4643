/*
 * One consent returned by the server, exposing only "consent_type_id". It defaults to 0 when the
 * key is absent.
 */
package co.torravel.nutrium.selsaro.network;

import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

public class SelsaRoResponse extends BaseRestResponse {

    @SerializedName("consent_type_id")
    private int mConsentTypeId;

    public int getConsentTypeId() {
        return mConsentTypeId;
    }

    public void setConsentTypeId(int consentTypeId) {
        mConsentTypeId = consentTypeId;
    }
}
