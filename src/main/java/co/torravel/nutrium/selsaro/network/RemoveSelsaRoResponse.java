/*
 * Gson-mapped response to a remove-consent call: the JSON array under "patient_consents" becomes a
 * list of SelsaRoResponse. The list stays null when the key is missing.
 */
package co.torravel.nutrium.selsaro.network;

import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemoveSelsaRoResponse extends BaseRestResponse {

    @SerializedName("patient_consents")
    private List<SelsaRoResponse> mSelsaRoResponses;

    public List<SelsaRoResponse> getSelsaRoResponses() {
        return mSelsaRoResponses;
    }

    public void setSelsaRoResponses(List<SelsaRoResponse> selsaRoResponses) {
        mSelsaRoResponses = selsaRoResponses;
    }
}
