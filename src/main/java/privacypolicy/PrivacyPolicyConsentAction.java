/*
 * Maps a consent response to true after storing its privacy-policy consent flag on the captured
 * patient. It takes the same steps as the lambda in
 * PrivacyPolicyConsentManager.requestPrivacyPolicyConsent.
 */
package privacypolicy;

import rx.functions.Func1;

import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.privacypolicy.network.ConsentResponse;

public final class PrivacyPolicyConsentAction implements Func1 {

    public final PrivacyPolicyConsentManager manager;
    public final Patient patient;

    public PrivacyPolicyConsentAction(PrivacyPolicyConsentManager manager, Patient patient) {
        this.manager = manager;
        this.patient = patient;
    }

    @Override
    public final Object call(Object o) {
        final ConsentResponse consentResponse = (ConsentResponse) o;
        final boolean isPrivacyPolicyConsented = consentResponse.getConsent().isPrivacyPolicyConsented();
        PrivacyPolicyConsentManager.setPrivacyPolicyConsented(this.manager, this.patient, isPrivacyPolicyConsented);
        // Returns true whatever the flag was; the consent itself is read from the stored patient,
        // not from this value.
        return true;
    }
}
