package co.torravel.nutrium.selsaro.network;

import ik.b_2;

/**
 * Body for both accept and remove calls; only the consent type is sent.
 */
public class SelsaRoRequest {

    @b_2("consent_type_id")
    private int mConsentTypeId;

    public int getConsentTypeId() {
        return mConsentTypeId;
    }

    public void setConsentTypeId(int consentTypeId) {
        mConsentTypeId = consentTypeId;
    }
}
