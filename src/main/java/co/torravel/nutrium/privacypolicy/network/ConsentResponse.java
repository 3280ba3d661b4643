/*
 * Gson shape of a consent reply: the top-level "consent" object is read into ConsentBodyResponse,
 * whose privacy_policy_consented flag tells whether the policy was accepted.
 */
package co.torravel.nutrium.privacypolicy.network;

import co.torravel.nutrium.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

public class ConsentResponse {

    @SerializedName("consent")
    private ConsentBodyResponse mConsent;

    public ConsentBodyResponse getConsent() {
        return mConsent;
    }

    public void setConsent(ConsentBodyResponse consent) {
        mConsent = consent;
    }

    /**
     * The flag is a primitive left at its default, so a reply without privacy_policy_consented
     * reads as false.
     */
    public class ConsentBodyResponse extends BaseRestResponse {

        @SerializedName("privacy_policy_consented")
        private boolean mPrivacyPolicyConsented;

        public boolean isPrivacyPolicyConsented() {
            return mPrivacyPolicyConsented;
        }

        public void setPrivacyPolicyConsented(boolean privacyPolicyConsented) {
            mPrivacyPolicyConsented = privacyPolicyConsented;
        }
    }
}
