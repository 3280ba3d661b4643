package co.torravel.nutrium.selsaro.network;

import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import ik.b_2;

/**
 * One consent entry as returned by the server, keyed by consent type.
 */
public class SelsaRoResponse extends BaseRestResponse {

    @b_2("consent_type_id")
    private int mConsentTypeId;

    public int getConsentTypeId() {
        return mConsentTypeId;
    }

    public void setConsentTypeId(int consentTypeId) {
        mConsentTypeId = consentTypeId;
    }
}
