/*
 * Request body that Gson serialises as {"consent_type_id": n}. An unset type is sent as 0.
 */
package co.torravel.nutrium.selsaro.network;

import com.google.gson.annotations.SerializedName;

public class SelsaRoRequest {

    @SerializedName("consent_type_id")
    private int mConsentTypeId;

    public int getConsentTypeId() {
        return mConsentTypeId;
    }

    public void setConsentTypeId(int consentTypeId) {
        mConsentTypeId = consentTypeId;
    }
}
