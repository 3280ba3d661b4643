package co.torravel.nutrium.selsaro.network;

import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import ik.b_2;

/**
 * Accept call's response; the consent sits under the "patient_consent" JSON key and is null if
 * absent.
 */
public class AcceptSelsaRoResponse extends BaseRestResponse {

    @b_2("patient_consent")
    private SelsaRoResponse mSelsaRoResponse;

    public SelsaRoResponse getSelsaRoResponse() {
        return mSelsaRoResponse;
    }

    public void setSelsaRoResponse(SelsaRoResponse selsaRoResponse) {
        mSelsaRoResponse = selsaRoResponse;
    }
}
