/*
 * Gson-mapped response to an accept-consent call: the JSON object under "patient_consent" becomes
 * one SelsaRoResponse. The field stays null when the key is missing.
 */
package co.torravel.nutrium.selsaro.network;

import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

public class AcceptSelsaRoResponse extends BaseRestResponse {

    @SerializedName("patient_consent")
    private SelsaRoResponse mSelsaRoResponse;

    public SelsaRoResponse getSelsaRoResponse() {
        return mSelsaRoResponse;
    }

    public void setSelsaRoResponse(SelsaRoResponse selsaRoResponse) {
        mSelsaRoResponse = selsaRoResponse;
    }
}
