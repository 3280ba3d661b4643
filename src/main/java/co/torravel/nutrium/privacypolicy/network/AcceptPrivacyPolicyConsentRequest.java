/*
 * Request body for accepting the privacy policy; it always serializes operative_system_id as 0.
 */
package co.torravel.nutrium.privacypolicy.network;

import com.google.gson.annotations.SerializedName;

public class AcceptPrivacyPolicyConsentRequest {

    @SerializedName("operative_system_id")
    private final int mOperativeSystemId;

    public AcceptPrivacyPolicyConsentRequest() {
        this.mOperativeSystemId = 0;
    }
}
